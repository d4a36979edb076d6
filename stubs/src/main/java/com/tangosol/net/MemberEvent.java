/*
 * Stand-in for the cluster cache library's MemberEvent (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import java.util.EventObject;

/**
 * A member joining, leaving or having left a service.
 */
public class MemberEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public static final int MEMBER_JOINED = 1;
    public static final int MEMBER_LEAVING = 2;
    public static final int MEMBER_LEFT = 3;

    private final int id;
    private final transient Member member;

    public MemberEvent(Object service, int id, Member member) {
        super(service);
        this.id = id;
        this.member = member;
    }

    public int getId() {
        return id;
    }

    public Member getMember() {
        return member;
    }

    public void dispatch(MemberListener listener) {
        switch (id) {
        case MEMBER_JOINED:
            listener.memberJoined(this);
            break;
        case MEMBER_LEAVING:
            listener.memberLeaving(this);
            break;
        default:
            listener.memberLeft(this);
        }
    }
}
