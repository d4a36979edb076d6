package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/***********
* POJO Composite ID Class 
***********/
public class IwsServiceHelpTextField_POJO_Id extends HibernatePOJOCompositeId{       
	
   	//Entity Properties
    private IwsService_POJO _iwsName;
	private IwsService_POJO_Id _iwsNameId;
    private String _textName;

	public IwsService_POJO getIwsName() {return this._iwsName;}

	/**
	 * Keeps the cached id in step with the service object; a null service also clears the id.
	 */
	protected void setIwsName(IwsService_POJO aValue)
	{
		this._iwsName = aValue;
		if (aValue == null) {
			_iwsNameId = null;
		}
		else
		{
			_iwsNameId = aValue.getId();
		}
	}

	/**
	 * Sets only the id and leaves _iwsName untouched, so the two are not kept in step here.
	 */
	protected void setIwsNameId(IwsService_POJO_Id anId)
    {
        this._iwsNameId = anId;
    }    


    public IwsService_POJO_Id getIwsNameId()
    {
        return this._iwsNameId;
	}   

	/**
	* Gets textName (attribute)
	* <p>
	* <b>Description:</b>
	* <p> Help Text Field Name - Getter
	*/
	public String getTextName() {return this._textName;}
	/**
	* Sets textName (attribute)
	* <p>
	* <b>Description:</b>
	* <p> Help Text Field Name - Setter; the value is validated, formatted and stored in upper case.
	*/
	protected void setTextName(String value) {
		// The value is limited to 30 characters and then upper-cased, so "myField" is stored as
		// "MYFIELD"; null stays null.
		this._textName = this.validateAndFormatStringComponent("TEXT_NAME                     ",value, 30);
		_textName = (_textName == null ? null : _textName.toUpperCase());
	}



    public IwsServiceHelpTextField_POJO_Id () {
    }

    @Override
    public String getEntityName() {
        return "iwsServiceHelpTextField";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names must match the accessor properties above: iwsNameId is the many-to-one part
        // of the key, textName the simple part.
        return new String[] {"iwsNameId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"textName"};
    }   


}
