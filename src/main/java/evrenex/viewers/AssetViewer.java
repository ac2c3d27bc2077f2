package evrenex.viewers;

import evrenex.util.BrowserLauncher;
import evrenex.util.UtilityServices;

import java.io.Serializable;

import osid.dr.Asset;

/**
 * The default asset viewer: opens the asset's content, a URL, with the platform's browser.
 */
public class AssetViewer {

  public void viewAsset(Asset asset) throws Exception {
    view(asset.getContent());
  }

  public void viewAsset(org.osid.repository.Asset asset) throws Exception {
    view(asset.getContent());
  }

  private void view(Serializable content) throws Exception {
    if (!(content instanceof String)) {
      throw new Exception(UtilityServices.localize("CONTENT_IS_NOT_A_URL"));
    }
    BrowserLauncher.openURL((String) content);
  }
}
