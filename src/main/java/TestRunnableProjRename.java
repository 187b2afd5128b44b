/*
 * Renames each open project in the workspace by appending "_Modified" to its name. It reads every
 * project from the workspace root and skips closed ones. For each open project it edits a copy of
 * the description and moves the project with it. A failure on one project is printed and the loop
 * moves on to the next.
 */
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;

public class TestRunnableProjRename implements Runnable
{
	public void run()
	{
		IWorkspace workspace = null;
		IWorkspaceRoot workspaceRoot = null;
		IProject []projects = null;
		
		IProjectDescription description;
		
		System.out.println("In TestRunnableProjRename...");
		
		workspace = ResourcesPlugin.getWorkspace();
		workspaceRoot = workspace.getRoot();
		projects = workspaceRoot.getProjects();
		
		for (int i = 0; i < projects.length; i++)
		{
			if (projects[i].isOpen())
			{
				// Rename the project by appending "_Modified"
				try 
				{
					description = projects[i].getDescription();
					System.out.println("\tAttempting to change project " + description.getName()); 
					description.setLocation(description.getLocation());
					String projectName = description.getName();
					description.setName(projectName.concat("_Modified"));
				
					// The move applies the new name. true forces it even if resources are out of
					// sync, false keeps no local history, and null means no progress monitor.
					projects[i].move(description, true, false, null);
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}   //for i
		
	}
}
