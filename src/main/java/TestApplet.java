/*
 * Applet entry point that builds the demo UI on the Swing event thread. It loads two GIF images
 * from the applet's code base into separate image lists and places a wctrl_Main panel built from
 * them in the center of the content pane.
 */
import RentaRia.UI.Controls.ImageList;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class TestApplet extends JApplet
{

	public void init()
	{
		try
		{
			// Call Swing components from Swing thread.
			SwingUtilities.invokeAndWait(new Runnable() 
			{
				public void run()
				{
					createGUI();
				}
			});
		}
		catch(Exception x)
		{
			System.err.println("createGUI didn't successfully complete");
		}
	}

	private void createGUI()
	{	
		try
		{
			// Load images
			ImageList l_ImageList = new ImageList(36,36);

			// The URL is resolved against the code base, so inbox.gif must sit beside the applet's
			// classes.
			l_ImageList.Add(new URL(this.getCodeBase(),"inbox.gif"));

			ImageList l_ImageList2 = new ImageList(16,16);

			l_ImageList2.Add(new URL(this.getCodeBase(),"inboxs.gif"));

			// GUI			

			this.getContentPane().setLayout(new BorderLayout());
			this.getContentPane().add(new wctrl_Main(l_ImageList,l_ImageList2), BorderLayout.CENTER);
		}
		catch(Exception x)
		{
			System.out.println(x.getMessage());
		}
	}

}
