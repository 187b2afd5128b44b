/*
 * Tests macros against one Eclipse platform that RunMacro starts once on a fresh temporary
 * workspace, then checks which project names exist after each macro's Runnable runs. All tests
 * share that workspace, so each test uses its own project names. The dialog test schedules a timer
 * that records the visible shells and then closes them, which lets run() return.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the macros in the Eclipse platform that RunMacro starts on a temporary workspace.
 */
public class MacrosTest
{
	@BeforeClass
	public static void startPlatform() throws Exception
	{
		RunMacro.startPlatform(Files.createTempDirectory("workspace").toString());
	}

	private static IProject project(String name)
	{
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	private static void open(String... names) throws Exception
	{
		for (String name : names)
		{
			// Projects persist across tests in the shared workspace, so each name passed here must
			// be new.
			project(name).create(null);
			project(name).open(null);
		}
	}

	@Test
	public void renameAppendsToOpenProjectsOnly() throws Exception
	{
		open("R1", "R2");
		// R3 is created but left closed, so the test checks that closed projects keep their names.
		project("R3").create(null);
		new TestRunnableProjRename().run();
		assertTrue(project("R1_Modified").exists() && project("R2_Modified").exists() && project("R3").exists());
		// A second run appends again to the already renamed open project.
		new TestRunnableProjRename().run();
		assertTrue(project("R1_Modified_Modified").exists());
	}

	@Test
	public void revertCutsAtFirstModified() throws Exception
	{
		// Each name is cut at its first "_Modified" (W_ModifiedB becomes W), while the closed
		// C_Modified keeps its name.
		open("V_Modified_Modified", "W_ModifiedB", "Plain");
		project("C_Modified").create(null);
		new TestRunnableProjRevert().run();
		assertTrue(project("V").exists() && project("W").exists() && project("Plain").exists()
			&& project("C_Modified").exists());
	}

	@Test
	public void revertGoesOnAfterAFailedMove() throws Exception
	{
		// E already exists, so E_Modified keeps its name, yet F_Modified is still reverted to F.
		open("E", "E_Modified", "F_Modified");
		new TestRunnableProjRevert().run();
		assertTrue(project("E").exists() && project("E_Modified").exists() && project("F").exists());
	}

	@Test
	public void helloWorldShowsDialogWithOkAsDefault()
	{
		Display display = Display.getDefault();
		List<String> seen = new ArrayList<>();
		// The timer fires after 500 ms, while run() is still showing its dialog.
		display.timerExec(500, () ->
		{
			for (Shell shell : display.getShells())
			{
				if (shell.isVisible())
				{
					seen.add(shell.getText());
					controls(shell, seen);
					seen.add("default " + shell.getDefaultButton());
					shell.close();
				}
			}
		});
		new TestRunnableHelloWorld().run();
		assertEquals(List.of("Hello World!", "Label {" + new TestRunnableHelloWorld().dialogMsg + "}",
			"Button {OK}", "default Button {OK}"), seen);
	}

	private static void controls(Composite composite, List<String> seen)
	{
		for (Control control : composite.getChildren())
		{
			if (control instanceof Composite)
				controls((Composite) control, seen);
			else if (!control.toString().endsWith("{}"))
				seen.add(control.toString());
		}
	}
}
