package evrenex;

import static evrenex.TestSupport.*;

import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Run by AppTest in a child process: starts FedSearch as its start command does, with the user
 * properties file given first, then acts on its windows in the order of the other arguments:
 * "add" (the Oxford source), "boxes" (prints the pool panel), "close" (the window), "exit"
 * (Repository > Exit), "ok" (prints the question dialog, answers OK), "search=CRITERIA" (prints the search types,
 * searches, prints the hits' repositories and titles), "file=PATH" (approves PATH in
 * the Save chooser). Exits with 3 when FedSearch has not quit 15 seconds later.
 */
public class Launch {
  public static void main(String[] args) throws Exception {
    FedSearch.main(new String[] { args[0], "evrenex.properties" });
    final JFrame frame = (JFrame) waitForWindow("FedSearch");
    for (int i = 1; i < args.length; i++) {
      if (args[i].equals("add")) {
        menu("ADD_REPOSITORY_ACTION_0");
      } else if (args[i].equals("boxes")) {
        System.out.print(boxes(frame));
      } else if (args[i].equals("close")) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
          }
        });
      } else if (args[i].equals("exit")) {
        menuLater("EXIT_ACTION");
      } else if (args[i].equals("ok")) {
        final JOptionPane pane = waitForQuestion();
        System.out.println("question: " + pane.getMessage());
        edt(new Runnable() {
          public void run() {
            pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
          }
        });
      } else if (args[i].startsWith("search=")) {
        JComboBox types = searchTypes(frame);
        for (int j = 0; j < types.getItemCount(); j++) {
          System.out.println("type: " + types.getItemAt(j));
        }
        search(frame, args[i].substring(7));
        TableModel hits = ((JTable) find(frame, JTable.class)).getModel();
        for (int j = 0; j < hits.getRowCount(); j++) {
          System.out.println("hit: " + hits.getValueAt(j, 1) + "|" + hits.getValueAt(j, 2));
        }
      } else if (args[i].startsWith("file=")) {
        chooseFile("Save", new File(args[i].substring(5)));
      }
    }
    Thread.sleep(15000);
    System.exit(3);
  }

  /** The option pane of the first question dialog shown within ten seconds. */
  private static JOptionPane waitForQuestion() throws Exception {
    for (int i = 0; i < 100; i++) {
      JOptionPane pane = question();
      if (pane != null) {
        return pane;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no question");
  }
}
