// Plain stand-in for Apple's Java extensions, used only on a Mac (the registry's AppleJavaExtensions jar only throws "Unimplemented" off a Mac).
package com.apple.eawt;

import java.util.EventListener;

public interface ApplicationListener extends EventListener {
  public void handleAbout(ApplicationEvent event);

  public void handleOpenApplication(ApplicationEvent event);

  public void handleOpenFile(ApplicationEvent event);

  public void handlePreferences(ApplicationEvent event);

  public void handlePrintFile(ApplicationEvent event);

  public void handleQuit(ApplicationEvent event);

  public void handleReOpenApplication(ApplicationEvent event);
}
