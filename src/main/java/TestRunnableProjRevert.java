/*
 * Undoes the rename by cutting each open project's name at its first "_Modified". Projects without
 * that text, and closed projects, are left untouched. Each rename is done by moving the project
 * with its edited description. An exception on one project is printed and does not stop the loop.
 */
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;

public class TestRunnableProjRevert implements Runnable
{
	public void run()
	{
		IWorkspace workspace = null;
		IWorkspaceRoot workspaceRoot = null;
		IProject []projects = null;
		
		IProjectDescription description;
		
		System.out.println("In TestRunnableProjRevert...");
		
		workspace = ResourcesPlugin.getWorkspace();
		workspaceRoot = workspace.getRoot();
		projects = workspaceRoot.getProjects();
		
		for (int i = 0; i < projects.length; i++)
		{
			if (projects[i].isOpen())
			{
				// Strip the "_Modified" suffix from the project name, if present
				try 
				{
					description = projects[i].getDescription();
					System.out.println("\tAttempting to revert project " + description.getName()); 
					
					int endIndex = 0;
					// indexOf finds the first match, so "Demo_Modified" gives 4 and becomes
					// "Demo". "A_Modified_Modified" becomes "A". A name with no match gives -1, so
					// no move is attempted for it.
					if ((endIndex = description.getName().indexOf("_Modified")) != -1)
					{
						description.setName(description.getName().substring(0, endIndex));
						description.setLocation(description.getLocation());
					
						projects[i].move(description, true, false, null);
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}   //for i
		
	}
}
