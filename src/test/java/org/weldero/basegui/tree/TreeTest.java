/*
 * Checks Tree. loadData turns TreeRecords into a hierarchy by matching each pid to a parent's id.
 * addNodeObject puts a node under the selection, or under the root when nothing is selected, and
 * selects it, and deleteNodeObject removes it. A mouse press with the set click count reports the
 * selected record to the ITreeListener.
 */
package org.weldero.basegui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeTest {

  /**
   * Records every node passed to the listener, in order.
   */
  private final List<TreeRecord> clicked = new ArrayList<TreeRecord>();

  /**
   * Pid 0 marks the root; a and b hang under it and c under a.
   */
  private final TreeRecord root = new TreeRecord(1, 0, "root");
  private final TreeRecord a = new TreeRecord(2, 1, "a");
  private final TreeRecord b = new TreeRecord(3, 1, "b");
  private final TreeRecord c = new TreeRecord(4, 2, "c");

  private Tree newTree() {
    Tree tree = new Tree(new ITreeListener() {
      public void onClickNode(TreeRecord node) {
        clicked.add(node);
      }
    });
    tree.loadData(Arrays.asList(root, a, b, c));
    return tree;
  }

  private DefaultMutableTreeNode child(DefaultMutableTreeNode node, int idx) {
    return (DefaultMutableTreeNode) node.getChildAt(idx);
  }

  /**
   * Asks the tree for the text it would draw, which comes from TreeRecord.toString.
   */
  private String shown(JTree tree, Object node) {
    return tree.convertValueToText(node, false, false, true, 0, false);
  }

  private void press(JTree tree) {
    // The press lies outside every row, so the record reported can only come from the selection;
    // its click count is 1.
    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, -10, -10, 1, false));
  }

  @Test
  public void loadDataBuildsTheHierarchy() {
    Tree tree = newTree();
    DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getTree().getModel().getRoot();
    assertSame(root, top.getUserObject());
    assertEquals(2, top.getChildCount());
    assertSame(a, child(top, 0).getUserObject());
    assertSame(b, child(top, 1).getUserObject());
    assertSame(c, child(child(top, 0), 0).getUserObject());
    assertEquals(0, child(top, 1).getChildCount());
    assertEquals("root", shown(tree.getTree(), top));
    assertEquals("c", shown(tree.getTree(), child(child(top, 0), 0)));

    tree.loadData(new ArrayList<TreeRecord>());
    // Loading an empty list leaves the tree with no model at all.
    assertNull(tree.getTree().getModel());
  }

  @Test
  public void nodesAreAddedUnderTheSelectedOneAndDeleted() {
    Tree tree = newTree();
    DefaultMutableTreeNode nodeB = child((DefaultMutableTreeNode) tree.getTree().getModel().getRoot(), 1);
    tree.getTree().setSelectionPath(new TreePath(nodeB.getPath()));

    // Pid 3 is b's id, matching the selected node.
    TreeRecord d = new TreeRecord(5, 3, "d");
    tree.addNodeObject(d);
    assertEquals(1, nodeB.getChildCount());
    // The added node becomes the selection.
    assertSame(d, tree.getSelectedNodeObject());
    assertSame(d, child(nodeB, 0).getUserObject());

    tree.deleteNodeObject(tree.getSelectedNode());
    assertEquals(0, nodeB.getChildCount());
  }

  @Test
  public void nodesAddedWithoutSelectionGoUnderTheRoot() {
    // In an empty tree the first added node becomes the root and is selected.
    Tree tree = new Tree();
    tree.addNodeObject(root);
    DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getTree().getModel().getRoot();
    assertSame(root, top.getUserObject());
    assertSame(root, tree.getSelectedNodeObject());

    // With nothing selected, the new node goes under the root.
    tree.getTree().clearSelection();
    tree.addNodeObject(a);
    assertEquals(1, top.getChildCount());
    assertSame(a, child(top, 0).getUserObject());
  }

  @Test
  public void pressWithTheClickCountReachesTheListener() {
    Tree tree = newTree();
    DefaultMutableTreeNode nodeA = child((DefaultMutableTreeNode) tree.getTree().getModel().getRoot(), 0);
    tree.getTree().setSelectionPath(new TreePath(nodeA.getPath()));
    press(tree.getTree());
    assertEquals(Arrays.asList(a), clicked);

    tree.setClickCount(2);
    // With a click count of 2 set, a single-click press no longer reaches the listener.
    press(tree.getTree());
    assertEquals(1, clicked.size());
  }
}
