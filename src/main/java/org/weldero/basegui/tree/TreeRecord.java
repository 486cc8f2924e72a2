package org.weldero.basegui.tree;

/**
 * Record of one tree node: its id, its parent's id and its name.
 * 
 */
public class TreeRecord {

  private int id;

  private int pid;

  private String name;

  public TreeRecord(int id, int pid, String name) {
    this.id = id;
    this.pid = pid;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public int getPid() {
    return pid;
  }

  public String getName() {
    return name;
  }

  /**
   * the tree shows a node by its user object's text
   */
  @Override
  public String toString() {
    return name;
  }
}
