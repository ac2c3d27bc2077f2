package evrenex.ui;

import evrenex.Configuration;
import evrenex.event.HelpEvent;
import evrenex.event.HelpRaiser;
import evrenex.event.HelpViewEvent;
import evrenex.event.HelpViewRaiser;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

public class HelpViewer extends xJPanel implements Listener  {

  private Configuration configuration = Configuration.getInstance();


  /**
   * Registers after super.addNotify has run; if registration fails, the failure is only printed
   * and the panel then receives none of these events.
   */
  public void addNotify() {
    super.addNotify();
    try {
      getAdapter().addHandled(HelpViewEvent.class);
      getAdapter().addHandled(HelpEvent.class);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }



  public void eventRaised ( Event e ) {

        if( e instanceof HelpViewEvent ) {
          HandleHelpViewEvent((HelpViewEvent) e);
        } else if( e instanceof HelpEvent ) {
          HandleHelpEvent((HelpEvent) e);
        }

  }

  public void HandleHelpViewEvent( HelpViewEvent e ) {
    // The event source must be a HelpViewRaiser, because the cast runs before the try.
    HelpViewRaiser raiser = (HelpViewRaiser) e.getSource();
     try {
        JFrame frame = (JFrame) configuration.getOwner().getContext("Frame");
     JOptionPane.showMessageDialog(frame,raiser.getHelpText(),configuration.localize("FEDSEARCH_HELP_TITLE"),JOptionPane.INFORMATION_MESSAGE);
    } catch (Exception oex) {
       configuration.log(oex.getMessage());
    }
  }

  public void HandleHelpEvent( HelpEvent e ) {
    HelpRaiser raiser = (HelpRaiser) e.getSource();
    try {
      JFrame frame = (JFrame) configuration.getOwner().getContext("Frame");
      JOptionPane.showMessageDialog(frame,configuration.localize("COPYRIGHT"),configuration.localize("FEDSEARCH_HELP_TITLE"),JOptionPane.INFORMATION_MESSAGE);
   } catch (Exception oex) {
      configuration.log(oex.getMessage());
   }
  }


}
