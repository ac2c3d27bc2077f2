package evrenex;

import evrenex.ui.GUIServices;

import java.io.Serializable;

/**
 * Values entered into the Preferences dialog box.
 */
public class Preferences implements Serializable
{
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();

  /**
   * Start values are read from Settings when an instance is created. The setters change only this
   * object.
   */
  private String rootDirectory = settings.getRootDirectory();
  private String vueMapDirectory = settings.getVueMapDirectory();
  private String localizationFile = settings.getLocalizationFile();

  /**
   *
   * @param rootDirectory Default directory for finders.
   */
  public void setRootDirectory(String rootDirectory)
  {
    this.rootDirectory = rootDirectory;
  }

  /**
   *
   * @param vueMapDirectory Default directory to look for .vue files.
   */
  public void setVueMapDirectory(String vueMapDirectory)
  {
    this.vueMapDirectory = vueMapDirectory;
  }

  public void setLocalizationFile(String localizationFile)
  {
    this.localizationFile = localizationFile;
  }

  public String getRootDirectory()
  {
    return rootDirectory;
  }

  public String getVueMapDirectory()
  {
    return vueMapDirectory;
  }

  public String getLocalizationFile()
  {
    return localizationFile;
  }
}
