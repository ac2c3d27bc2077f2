// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import mit.awt.event.ActionEvent;
import mit.event.Adapter;

/**
 * A button whose click raises an mit.awt.event.ActionEvent with the button as its source.
 */
public class xJButton extends JButton {
  private Adapter adapter = new Adapter(this);

  public xJButton() {
    addActionListener(new ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        new ActionEvent(xJButton.this).raise();
      }
    });
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void removeNotify() {
    adapter.release();
    super.removeNotify();
  }
}
