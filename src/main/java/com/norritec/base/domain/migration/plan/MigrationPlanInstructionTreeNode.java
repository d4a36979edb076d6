package com.norritec.base.domain.migration.plan;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A node of the tree of the instructions of a migration plan: the primary instruction is the root,
 * and the subordinate instructions hang under the instruction whose sequence they name as their
 * parent, in sequence order.
 */
public final class MigrationPlanInstructionTreeNode {

  private final MigrationPlanInstruction instruction;

  private final MigrationPlanInstructionTreeNode parentNode;

  private final List<MigrationPlanInstructionTreeNode> children = new ArrayList<MigrationPlanInstructionTreeNode>();

  private MigrationPlanInstructionTreeNode(MigrationPlanInstruction instruction,
      MigrationPlanInstructionTreeNode parentNode) {
    this.instruction = instruction;
    this.parentNode = parentNode;
  }

  /**
   * The tree of the plan's instructions, rooted at its primary instruction; null when the plan has
   * no primary instruction. An instruction whose parent sequence names no instruction of the plan
   * is not in the tree.
   */
  public static MigrationPlanInstructionTreeNode createTree(MigrationPlan plan) {
    MigrationPlanInstruction primary = plan.getPrimaryInstruction();
    if (primary == null) {
      return null;
    }
    Map<BigInteger, MigrationPlanInstruction> bySequence = new TreeMap<BigInteger, MigrationPlanInstruction>();
    for (MigrationPlanInstruction each : plan.getInstructions()) {
      bySequence.put(each.fetchIdInstructionSequence(), each);
    }
    MigrationPlanInstructionTreeNode root = new MigrationPlanInstructionTreeNode(primary, null);
    root.addChildren(bySequence);
    return root;
  }

  private void addChildren(Map<BigInteger, MigrationPlanInstruction> bySequence) {
    BigInteger sequence = instruction.fetchIdInstructionSequence();
    for (MigrationPlanInstruction each : bySequence.values()) {
      if (each.getInstructionType() != null && each.getInstructionType().isPrimary()) {
        continue;
      }
      if (sequence.equals(each.getParentInstructionSequence()) && !isOnPathTo(each)) {
        MigrationPlanInstructionTreeNode child = new MigrationPlanInstructionTreeNode(each, this);
        children.add(child);
        child.addChildren(bySequence);
      }
    }
  }

  /**
   * True when the instruction is this node's or one of its ancestors', so that a cycle of parent
   * sequences can't make the tree endless.
   */
  private boolean isOnPathTo(MigrationPlanInstruction candidate) {
    for (MigrationPlanInstructionTreeNode node = this; node != null; node = node.parentNode) {
      if (node.instruction.getId().equals(candidate.getId())) {
        return true;
      }
    }
    return false;
  }

  public MigrationPlanInstruction getMigrationPlanInstruction() {
    return instruction;
  }

  /**
   * The node of the parent instruction; null for the primary instruction.
   */
  public MigrationPlanInstructionTreeNode getParentNode() {
    return parentNode;
  }

  public List<MigrationPlanInstructionTreeNode> getChildren() {
    return Collections.unmodifiableList(children);
  }
}
