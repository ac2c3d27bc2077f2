// Plain stand-in for Apple's Java extensions, used only on a Mac (the registry's AppleJavaExtensions jar only throws "Unimplemented" off a Mac).
package com.apple.eawt;

import java.util.Vector;

/**
 * Keeps its listeners and the state of the About and Preferences items. about(), preferences()
 * and quit() deliver those items to every listener, each with its own event whose source is
 * this application; a disabled or absent item is not delivered.
 */
public class Application {
  private Vector listeners = new Vector();
  private boolean aboutMenuItem;
  private boolean aboutMenuEnabled;
  private boolean preferencesMenuItem;
  private boolean preferencesMenuEnabled;

  public Application() {
  }

  public void addAboutMenuItem() {
    aboutMenuItem = true;
  }

  public void setEnabledAboutMenu(boolean enabled) {
    aboutMenuEnabled = enabled;
  }

  public void addPreferencesMenuItem() {
    preferencesMenuItem = true;
  }

  public void setEnabledPreferencesMenu(boolean enabled) {
    preferencesMenuEnabled = enabled;
  }

  public void addApplicationListener(ApplicationListener listener) {
    listeners.addElement(listener);
  }

  public void about() {
    if (aboutMenuItem && aboutMenuEnabled) {
      for (int i = 0; i < listeners.size(); i++) {
        ((ApplicationListener) listeners.elementAt(i)).handleAbout(new ApplicationEvent(this));
      }
    }
  }

  public void preferences() {
    if (preferencesMenuItem && preferencesMenuEnabled) {
      for (int i = 0; i < listeners.size(); i++) {
        ((ApplicationListener) listeners.elementAt(i)).handlePreferences(new ApplicationEvent(this));
      }
    }
  }

  public void quit() {
    for (int i = 0; i < listeners.size(); i++) {
      ((ApplicationListener) listeners.elementAt(i)).handleQuit(new ApplicationEvent(this));
    }
  }
}
