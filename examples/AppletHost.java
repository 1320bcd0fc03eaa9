import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the browser's part for the demo applets, as no applet viewer runs on Java 17:
 * java -cp target/classes examples/AppletHost.java TestApplet   (or testFont)
 */
@SuppressWarnings("removal")
public class AppletHost
{
	public static void main(String[] args) throws Exception
	{
		// args[0] must name an Applet subclass with a no-argument constructor. Without an argument
		// this throws, and any other class fails the cast.
		final Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();

		// Code base and document base are the folder of the images on the class path.
		final URL base = ClassLoader.getSystemResource("images/");
		// The stub is set before init, because getCodeBase and getDocumentBase on the applet read
		// from it.
		applet.setStub(new AppletStub()
		{
			public boolean isActive(){ return true; }
			public URL getDocumentBase(){ return base; }
			public URL getCodeBase(){ return base; }
			// Every parameter lookup returns null, and there is no applet context.
			public String getParameter(String name){ return null; }
			public AppletContext getAppletContext(){ return null; }
			public void appletResize(int width,int height){}
		});

		// Off the Swing thread, as a browser calls them.
		applet.init();
		applet.start();

		// The frame is built on the event thread, after init and start have already run.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JFrame frame = new JFrame(args[0]);
				// stop and destroy are never called, so closing the frame ends the JVM.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(applet);
				frame.setSize(800,650);
				frame.setVisible(true);
			}
		});
	}
}
