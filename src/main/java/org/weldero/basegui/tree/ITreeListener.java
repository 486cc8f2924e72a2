package org.weldero.basegui.tree;

/** 
 * Interface
 * 
 * Tree component listener to deliver tree selection event while it handles data on the Tree.
 *
 * see class ITree
 * 
 */
public interface ITreeListener {
  
  /**
   * Called with the TreeRecord held by the selected node when the press count matches.
   */
  public void onClickNode(TreeRecord node);
  
  
}
