package org.weldero.basegui.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/** 
 * Tree Component class.
 * 
 */
public class Tree extends JPanel implements ITree {

  /**
   * Serial Version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The my tree.
   */
  private JTree tree = null;
  
  /**
   * The mouse click count .
   */
  private int clickCount = 1; 

  /**
   * The listener notified when a node is clicked.
   */
  private ITreeListener parent = null;
  
  /**
   * icon for leaf node.
   */
  private final String IMAGE_leaf = "images/leaf.png";
  
  /**
   * icon for closed tree node.
   */
  private final String IMAGE_folder = "images/folder-closed.png";
  
  /**
   * icon for open tree node.
   */
  private final String IMAGE_folder_open = "images/folder-open.png";
  
  /**
   * Root node text prefix with normal font weight.
   */
  private final String SPAN_normal = "<html><span style=\"font-weight:normal\">";

  /**
   * The Tree constructor.
   */
  public Tree() {
    
    tree = new JTree();
    tree.setBorder(BorderFactory.createEmptyBorder(3, 3, 5, 5)); // margin
    
    // set selection mode for JTree: one-only 
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    ImageIcon img_fld = new ImageIcon(getClass().getClassLoader().getResource(IMAGE_folder));
    ImageIcon img_open = new ImageIcon(getClass().getClassLoader().getResource(IMAGE_folder_open));
    ImageIcon img_leaf = new ImageIcon(getClass().getClassLoader().getResource(IMAGE_leaf));
 
    // using Swing renderer class to display the closed icons for folder instead of default
    DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
    if (img_leaf != null)
      renderer.setLeafIcon(img_leaf);
    if (img_fld != null)
      renderer.setClosedIcon(img_fld);
    if (img_open != null)
      renderer.setOpenIcon(img_open);

    tree.setCellRenderer(renderer);
    // JTree() starts with sample data; clearing it leaves a null model, which addNodeObject reads
    // as nothing loaded yet.
    tree.setModel(null);
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
          // Fires only when the press count equals clickCount exactly; with 2, a single press and
          // a third press are both ignored.
          if (e.getClickCount() == clickCount) {
            DefaultMutableTreeNode mtn = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            if (mtn == null)
              return;
            
            // Every node's user object must be a TreeRecord or this cast throws.
            TreeRecord node = (TreeRecord) mtn.getUserObject();

            if (parent != null)
              parent.onClickNode(node);
          }
      }
    });
    
  }

  /**
   * Tree class constructor with the parent specified
   * 
   * @param parent
   */
  public Tree(ITreeListener parent) {
    this();
    this.parent = parent;
  }

  @Override
  public JComponent asWidget() {
    // Each call wraps the tree in a new scroll pane; a component has one parent, so a second call
    // takes the tree out of the first pane. The tree is never added to this panel.
    return new JScrollPane(tree);
  }

  @Override
  public JTree getTree() {
    return tree;
  }
  
  @Override
  public Object getSelectedNodeObject() {
    Object object = null;

    TreePath path = tree.getSelectionPath();
    
    // 1. Get the TreeNode from your TreePath. ( e. g. by using treePath.getLastPathComponent() )
    // 2. The TreeNode is probably a DefaultMutableTreeNode. Make a cast.
    // 3. Use the method getUserObject to access your variable object
    if (path != null) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
      object = node.getUserObject();  // tree object for TreeRecord
    }
    
        return object;
  }
  
  /**
   * get selected node
   */
  @Override
  public TreeNode getSelectedNode() {
    TreeNode node = null;
    TreePath path = tree.getSelectionPath();
      
    // Get the TreeNode from the TreePath
    if (path != null) {
      node = (DefaultMutableTreeNode)path.getLastPathComponent();
    }
    
    return node;
  }

  @Override
  public void addNodeObject(Object object) {
    DefaultMutableTreeNode selected = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    // The object must be a TreeRecord.
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(((TreeRecord)object).getName(), true);
    node.setUserObject(object);

    DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    if (model == null) {
      // nothing loaded yet: the node becomes the root
      loadData(Arrays.asList((TreeRecord) object));
      // Row 0 is the new root, so a following add nests under it.
      tree.setSelectionRow(0);
      return;
    }
    // Without a selection the node goes under the root; it is appended as last child and then
    // selected, so repeated adds nest each one under the previous.
    if (selected == null)
      selected = (DefaultMutableTreeNode) model.getRoot();
    model.insertNodeInto(node, selected, selected.getChildCount());
    tree.setSelectionPath(new TreePath(node.getPath()));
  }

  @Override
  public void updateNodeObject(TreeNode node) {
    DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    // Needs a loaded model, and the node must belong to it.
    model.reload(node);
  }

  @Override
  public void deleteNodeObject(TreeNode node) {
    DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    // The node must be in the current model; the root has no parent, so removing it throws
    // IllegalArgumentException.
    model.removeNodeFromParent((MutableTreeNode) node);
  }
  
  @Override
  public void setLeafIcon(ImageIcon image_icon) {
   // These setters assume the renderer is still the DefaultTreeCellRenderer set in the
   // constructor.
   TreeCellRenderer renderer = tree.getCellRenderer(); 
   ((DefaultTreeCellRenderer) renderer).setLeafIcon(image_icon);
  }
  
  @Override
  public void setClosedIcon(ImageIcon image_closed) {
    DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) tree.getCellRenderer(); 
    renderer.setClosedIcon(image_closed);
  }
  
  @Override
  public void setOpenIcon(ImageIcon image_icon) {
    DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) tree.getCellRenderer(); 
    renderer.setOpenIcon(image_icon);
  }
  
  /**
   * Attaches, in list order, every record whose pid equals parentId, then recurses on its id. Each
   * level scans the whole list, and ids forming a cycle recurse without end.
   */
  protected void createTreeNodes(List<TreeRecord> list, DefaultMutableTreeNode folder, int parentId) {
    for (int i = 0; i < list.size(); i++) {
      TreeRecord rec = list.get(i);
      if (rec.getPid() == parentId) {
        String name = rec.getName();
        // create new DefaultMutableTreeNode
        // 1st is name of node, 2nd is node allows children to be added
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(name, true);
        node.setUserObject(rec);
        folder.add(node);
  
        createTreeNodes(list, node, rec.getId());
      }
    }
  }
  
  /**
   * initialize root node tree.
   *
   */
  private TreeModel createTreeModel(List<TreeRecord> list) {
    // A null or empty list yields no model, so the tree shows nothing.
    if (list == null || list.size() == 0)
      return null;
    
    // The first record is the root whatever its pid; only later records whose pid equals its id
    // become top-level folders. For example, [A id 1, B id 2 pid 1, C id 3 pid 2] gives A > B > C.
    // Records whose pid matches no placed id are left out.
    TreeRecord root = list.get(0);

    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(SPAN_normal + root.getName());
    rootNode.setUserObject(root);
    
    // Walk through the list and create the folders
    // Creating the tree-structure of our component using DefaultTreeModel.
    DefaultMutableTreeNode folder = null;
    int i;
    
    for (i = 1; i < list.size(); i++) {
      TreeRecord rec = list.get(i);
      if (rec.getPid() == root.getId()) {

        // create new DefaultMutableTreeNode
        // 1st is name of node, 2nd is node allows children to be added
        folder = new DefaultMutableTreeNode(rec.getName(), true);
        folder.setUserObject(rec);
        rootNode.add(folder);
    
        createTreeNodes(list, folder, rec.getId());
      }
    }

    return new DefaultTreeModel(rootNode);
  }
  
  /**
   * populate the JTree.
   * @param list
   */
  @Override
  public void loadData(List<TreeRecord> list) {
    TreeModel tm = createTreeModel(list);
    tree.setModel(tm);
  }
  
  /**
   * set tree mouse click count
   */
  @Override
  public void setClickCount(int cnt) {
    clickCount = cnt;
  }
  
  /**
   * get tree mouse click count
   */
  @Override
  public int getClickCount() {
    return clickCount;
  }
}
