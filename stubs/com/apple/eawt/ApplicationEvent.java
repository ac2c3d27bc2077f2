// Plain stand-in for Apple's Java extensions, used only on a Mac (the registry's AppleJavaExtensions jar only throws "Unimplemented" off a Mac).
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
  public ApplicationEvent(Object source) {
    super(source);
  }

  /** Nothing here reads it: off a Mac there is no host to tell. */
  public void setHandled(boolean handled) {
  }
}
