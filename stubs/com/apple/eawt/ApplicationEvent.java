// Plain stand-in for Apple's Java extensions, used only on a Mac (the registry's AppleJavaExtensions jar only throws "Unimplemented" off a Mac).
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
  private boolean handled;

  public ApplicationEvent(Object source) {
    super(source);
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  public boolean isHandled() {
    return handled;
  }
}
