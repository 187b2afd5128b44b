import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part for a macro: starts the Eclipse platform on a workspace folder, opens the
 * named projects, runs the named Runnable class and prints the workspace's project names.
 */
public class RunMacro
{
	public static void main(String[] args) throws Exception
	{
		Framework framework = startPlatform(args[1]);
		try
		{
			for (int i = 2; i < args.length; i++)
			{
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(args[i]);
				if (!project.exists())
					project.create(null);
				project.open(null);
			}
			((Runnable) Class.forName(args[0]).getConstructor().newInstance()).run();
			for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
				System.out.println(project.getName());
		}
		finally
		{
			framework.stop();
			framework.waitForStop(0);
		}
	}

	/** Starts the platform with its instance area and OSGi storage in the workspace folder. */
	static Framework startPlatform(String workspace) throws Exception
	{
		Framework framework = Atomos.newAtomos().newFramework(Map.of(
			"osgi.instance.area", workspace,
			"org.osgi.framework.storage", workspace + "/.metadata/osgi",
			"org.osgi.framework.storage.clean", "onFirstInit"));
		framework.start();
		return framework;
	}
}
