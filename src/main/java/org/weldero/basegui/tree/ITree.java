package org.weldero.basegui.tree;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/** 
 * Interface
 * 
 */
public interface ITree {

 /**
  *  get widget to display it on UI
  *  
  */ 
  public JComponent asWidget();
  
  /**
   * get tree
   */
  public JTree getTree();
  
  /**
   * set click count for mouse event
   * @param cnt
   */
  public void setClickCount(int cnt);

  
  /**
   * get click count for mouse event
   */
  public int getClickCount();
  
  /**
   * get selected object
   * 
   */
  public Object getSelectedNodeObject();

  /**
   * get selected node
   *
   */
  public TreeNode getSelectedNode();
  
  /**
   * append to the end child as Node to this Tree component
   *   
   */
  public void addNodeObject(Object object);
  
  /**
   * reload the tree node
   * 
   */
  public void updateNodeObject(TreeNode node);

  /**
   * delete the node
   * 
   */
  public void deleteNodeObject(TreeNode node);

  /**
   * 
   * load data into tree
   */
  public void loadData(List<TreeRecord> list);

  /**
   * set icon for the leaf node
   * 
   */
  public void setLeafIcon(ImageIcon image_icon);
  
  /**
   * set image for tree node when it is collapsed
   * 
   */
  public void setClosedIcon(ImageIcon image_closed);
  
  /**
   * set image for tree node when it is expanded
   * 
   */
  public void setOpenIcon(ImageIcon image_icon);
}
