import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Runnable that shows a one-button information dialog, using dialogTitle as its title and
 * dialogMsg as its text.
 */
public class TestRunnableHelloWorld implements Runnable
{
	String dialogTitle = "Hello World!";
	String dialogMsg = "Hello World from MacroRunner!!!";
	String[] buttonLabels = {"OK"};
	
	public void run()
	{
		// Display a dialogbox with the msg.
		Shell shell = new Shell();
		MessageDialog dialog = 
			new MessageDialog(shell,		// parent shell
							  dialogTitle,		// dialog title
							  null,				// title image
							  dialogMsg,		// dialog msg string
							  MessageDialog.INFORMATION,	// dialogMsgType
							  buttonLabels,		// dialog button labels
							  buttonLabels.length - 1);	// default button indx 

		dialog.open();
		shell.dispose();
	}
}
