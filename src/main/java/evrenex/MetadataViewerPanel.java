/*
 * Builds a JTree of an asset's metadata: the asset's display name is the root, each record's
 * structure name a child, each part's structure name below that, and the part's value as a leaf.
 * One constructor reads osid.dr assets through InfoRecords and InfoFields, the other reads
 * org.osid.repository assets through Records and Parts, and both build the same shape. Labels
 * longer than the configured width are cut and marked with an ellipsis. The tree is placed in a
 * scroll pane only when addNotify runs.
 */
package evrenex;

import evrenex.ui.GUIServices;

import java.io.Serializable;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import mit.swing.xJPanel;

import org.osid.repository.Part;
import org.osid.repository.PartIterator;
import org.osid.repository.PartStructure;
import org.osid.repository.Record;
import org.osid.repository.RecordIterator;
import org.osid.repository.RecordStructure;

import osid.dr.Asset;
import osid.dr.InfoField;
import osid.dr.InfoFieldIterator;
import osid.dr.InfoPart;
import osid.dr.InfoRecord;
import osid.dr.InfoRecordIterator;
import osid.dr.InfoStructure;

/**
 * Shows the metadata of an asset as a tree.
 */
public class MetadataViewerPanel extends xJPanel {
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();
  private JTree tree = null;
  /**
   * Field initializers run before either constructor body, so the truncation there always sees the
   * configured width.
   */
  private int width = settings.getMetadataViewerWidth();

  /**
   * Called when the container is notified of the add.
   */
  public void addNotify()
  {
    super.addNotify();

    try {
      // tree is built in the constructor; the scroll pane holding it is added only once the panel
      // joins a container.
      tree.setSize(settings.getMetadataViewerTreeDimensions());
      this.setBackground(settings.getDefaultBackground());
      this.add(new JScrollPane(tree));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Construct a new MetadataViewerPanel.
   * 
   * @param asset the Asset.
   */
  public MetadataViewerPanel(Asset asset) {
    try {
      DefaultMutableTreeNode root = null;
      String displayName = asset.getDisplayName();

      // With width 40, a 50-character name becomes its first 40 characters plus "..." for 43 in
      // all; a name of exactly 40 stays whole.
      if (displayName.length() > width) {
        root = new DefaultMutableTreeNode(displayName.substring(0, width) + "...");
      } else {
        root = new DefaultMutableTreeNode(displayName);
      }

      DefaultTreeModel treeModel = new DefaultTreeModel(root);
      tree = new JTree(treeModel);

      InfoRecordIterator infoRecordIterator = asset.getInfoRecords();

      while (infoRecordIterator.hasNext()) {
        InfoRecord infoRecord = infoRecordIterator.next();
        InfoStructure infoStructure = infoRecord.getInfoStructure();
        DefaultMutableTreeNode infoStructureNode = new DefaultMutableTreeNode(infoStructure.getDisplayName());
        // Inserting at index 0 puts each new node first, so siblings show in the reverse of the
        // iterator's order.
        treeModel.insertNodeInto(infoStructureNode, root, 0);

        InfoFieldIterator infoFieldIterator = infoRecord.getInfoFields();

        while (infoFieldIterator.hasNext()) {
          InfoField infoField = infoFieldIterator.next();
          InfoPart infoPart = infoField.getInfoPart();
          DefaultMutableTreeNode infoPartNode = new DefaultMutableTreeNode(infoPart.getDisplayName());
          treeModel.insertNodeInto(infoPartNode, infoStructureNode, 0);

          Serializable value = infoField.getValue();
          DefaultMutableTreeNode valueNode = null;
          // A null value shows as an empty node.
          String valueString = (value == null) ? "" : value.toString();

          if (valueString.length() > width) {
            valueNode = new DefaultMutableTreeNode(valueString.substring(0, width) + "...");
          } else {
            valueNode = new DefaultMutableTreeNode(valueString);
          }

          treeModel.insertNodeInto(valueNode, infoPartNode, 0);
        }
      }
    } catch (Throwable t) {
      // Only the message is logged; nodes inserted before the failure stay in the tree.
      guiServices.log(t.getMessage());
    }

    try {
      // Expand the first rows; errors are ignored.
      for (int i = 0; i < 100; i++) {
        // Expanding a row adds its children as rows right below it, so later indices reach into
        // them; indices past the last row or on leaves change nothing, and the loop stops after
        // index 99 whatever the tree size.
        tree.expandRow(i);
      }
    } catch (Throwable t) {
    }
  }

  /**
   * Construct a new MetadataViewerPanel.
   * 
   * @param asset the Asset.
   */
  public MetadataViewerPanel(org.osid.repository.Asset asset) {
    try {
      DefaultMutableTreeNode root = null;
      String displayName = asset.getDisplayName();

      if (displayName.length() > width) {
        root = new DefaultMutableTreeNode(displayName.substring(0, width) + "...");
      } else {
        root = new DefaultMutableTreeNode(displayName);
      }

      DefaultTreeModel treeModel = new DefaultTreeModel(root);
      tree = new JTree(treeModel);

      RecordIterator recordIterator = asset.getRecords();

      // This API uses hasNextRecord and nextRecord instead of hasNext and next; nodes are still
      // inserted at index 0, so records and parts also appear in reverse order.
      while (recordIterator.hasNextRecord()) {
        Record record = recordIterator.nextRecord();
        RecordStructure recordStructure = record.getRecordStructure();
        DefaultMutableTreeNode recordStructureNode = new DefaultMutableTreeNode(recordStructure.getDisplayName());
        treeModel.insertNodeInto(recordStructureNode, root, 0);

        PartIterator partIterator = record.getParts();

        while (partIterator.hasNextPart()) {
          Part part = partIterator.nextPart();
          PartStructure partStructure = part.getPartStructure();
          DefaultMutableTreeNode partStructureNode = new DefaultMutableTreeNode(partStructure.getDisplayName());
          treeModel.insertNodeInto(partStructureNode, recordStructureNode, 0);

          Serializable value = part.getValue();
          DefaultMutableTreeNode valueNode = null;
          // A null value becomes an empty leaf, as in the other constructor.
          String valueString = (value == null) ? "" : value.toString();

          if (valueString.length() > width) {
            valueNode = new DefaultMutableTreeNode(valueString.substring(0, width) + "...");
          } else {
            valueNode = new DefaultMutableTreeNode(valueString);
          }

          treeModel.insertNodeInto(valueNode, partStructureNode, 0);
        }
      }
    } catch (Throwable t) {
      // As above, a failure keeps the partially built tree and logs only the message.
      guiServices.log(t.getMessage());
    }

    try {
      // Expand the first rows; errors are ignored.
      for (int i = 0; i < 100; i++) {
        tree.expandRow(i);
      }
    } catch (Throwable t) {
    }
  }
}
