/*
 * Loads a repository manager through OsidLoader with a fresh context and empty properties, then
 * prints each repository's display name followed by the authority, domain, keyword and description
 * of each of its search types. The constructor triggers the listing, and the listing method ends
 * the process itself.
 */
package test;

import java.util.Properties;

import org.osid.OsidContext;
import org.osid.OsidLoader;
import org.osid.repository.Repository;
import org.osid.repository.RepositoryIterator;
import org.osid.repository.RepositoryManager;
import org.osid.shared.Type;
import org.osid.shared.TypeIterator;

public class repositoryDump {

  public static void main(String[] args) {
    try {

      // generate the context to test
      OsidContext context = new OsidContext();

      // load the repository manager
      RepositoryManager repositoryManager =
          (RepositoryManager) OsidLoader.getManager(
              "org.osid.repository.RepositoryManager",
              "ocus.osid.repository.rliOxford",
              context,
              new Properties());

      // generate an repositoryDump instance
      new repositoryDump(repositoryManager);

      // exit successfully
      System.exit(0);
    }
    catch (Throwable t) {
      // Only failures from loading the manager land here; errors raised while listing are caught
      // inside assetsByRepository.
      t.printStackTrace();
    }
  }


  private void assetsByRepository(final RepositoryManager repositoryManager) {
    try {

      // obtain the iterator for all repositories
      RepositoryIterator repositoryIterator = repositoryManager.getRepositories();
      while (repositoryIterator.hasNextRepository()) {
        Repository repository = repositoryIterator.nextRepository();
        System.out.println("Repository: " + repository.getDisplayName());

        TypeIterator ti= repository.getSearchTypes();
	while (ti.hasNextType()) {
	 // The four fields print on separate unlabeled lines, one group per type.
	 Type type = ti.nextType();
         System.out.println(type.getAuthority());
         System.out.println(type.getDomain());
         System.out.println(type.getKeyword());
         System.out.println(type.getDescription());
	} 
      }
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  // Sits after the try/catch, so the process exits with status 0 even when listing threw.
  System.exit(0);
  }


  public repositoryDump(final RepositoryManager repositoryManager) {

    // iterate over all repositories and print their search types
    assetsByRepository(repositoryManager);

  }
}
