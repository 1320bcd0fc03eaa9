/*
 * Standalone launcher that loads the same two images from the classpath, builds a dialog holding
 * wctrl_Main at 800 by 650 pixels and shows it.
 */
import RentaRia.UI.Controls.ImageList;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class TestFrom extends JDialog
{

	public static void main(String[] args)
	{

		// Load images
		ImageList l_ImageList = new ImageList(36,36);

		// Resource names take the '/' separator on every platform.
		l_ImageList.Add(Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource("images/inbox.gif")));

		ImageList l_ImageList2 = new ImageList(16,16);

		l_ImageList2.Add(Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource("images/inboxs.gif")));

		TestFrom frm = new TestFrom();
		// GUI
		
		frm.getContentPane().setLayout(new BorderLayout());
		frm.getContentPane().add(new wctrl_Main(l_ImageList,l_ImageList2), BorderLayout.CENTER);
		frm.setSize(800,650);
	
		frm.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) 
			{
				// A JDialog only hides on close by default; exiting here ends the process when the
				// window is closed.
				System.exit(0);
			}
		});
		
		frm.show();
	}
}
