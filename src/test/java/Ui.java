import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.WMenu.WContextMenu;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Test helpers: builds the demo as TestFrom does, shows it and sends it real events on the Swing thread.
 */
class Ui
{
	static ImageList images(String name,int size)
	{
		ImageList list = new ImageList(size,size);
		// Loaded from images/ on the class path.
		list.Add(java.awt.Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource("images/" + name)));
		return list;
	}

	static wctrl_Controls controls()
	{
		return call(() -> new wctrl_Controls(images("inbox.gif",36),images("inboxs.gif",16)));
	}

	/** Shows the component in a frame of the given size and waits until it is painted. */
	static <T extends Component> T show(T c,int width,int height)
	{
		// The frame is built and shown on the Swing thread; idle then waits for the first paint.
		run(() -> {
			JFrame frame = new JFrame();
			frame.getContentPane().add(c);
			frame.setSize(width,height);
			frame.setVisible(true);
		});
		idle();
		return c;
	}

	static void run(Runnable r)
	{
		call(() -> { r.run(); return null; });
	}

	static <T> T call(Callable<T> c)
	{
		// An array lets the Swing task hand its result back to the calling thread.
		Object[] result = new Object[1];
		try{
			SwingUtilities.invokeAndWait(() -> {
				// Callable may throw checked exceptions, which a Runnable cannot pass on.
				try{ result[0] = c.call(); }
				catch(Exception x){ throw new RuntimeException(x); }
			});
		}
		catch(Exception x){
			// invokeAndWait wraps the task's exception in an InvocationTargetException; getCause
			// unwraps it. An interrupt has no cause.
			throw new RuntimeException(x.getCause());
		}
		// An unchecked cast; a wrong T fails only where the caller uses the value.
		return (T)result[0];
	}

	/** Lets queued events and paints run. */
	static void idle()
	{
		// Three rounds of 60 ms sleep and an empty Swing task. Each task returns only after the
		// events queued before it have run.
		for(int i=0;i<3;i++){
			try{ Thread.sleep(60); }catch(InterruptedException x){}
			run(() -> {});
		}
	}

	/** Gives the component the keyboard focus and waits until it has it. */
	static void focus(Component c)
	{
		run(() -> c.requestFocus());
		// Tries up to 50 rounds, about 9 s, then gives up quietly; a later assertion reports the
		// failure.
		for(int i=0;i<50 && !call(() -> c.hasFocus());i++){
			idle();
		}
	}

	static void mouse(Component c,int id,int x,int y,int modifiers)
	{
		// Events go straight to the component, not through the system. The click count is always
		// 1; moves carry no button, everything else button 1.
		run(() -> c.dispatchEvent(new MouseEvent(c,id,System.currentTimeMillis(),modifiers,x,y,1,false,id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1)));
	}

	static void move(Component c,int x,int y){ mouse(c,MouseEvent.MOUSE_MOVED,x,y,0); }

	static void press(Component c,int x,int y){ mouse(c,MouseEvent.MOUSE_PRESSED,x,y,InputEvent.BUTTON1_DOWN_MASK); }

	static void release(Component c,int x,int y){ mouse(c,MouseEvent.MOUSE_RELEASED,x,y,InputEvent.BUTTON1_MASK); }

	static void rightRelease(Component c,int x,int y)
	{
		run(() -> c.dispatchEvent(new MouseEvent(c,MouseEvent.MOUSE_RELEASED,System.currentTimeMillis(),0,x,y,1,false,MouseEvent.BUTTON3)));
	}

	/** Move, press and release at one point, as a user's click. */
	static void click(Component c,int x,int y)
	{
		move(c,x,y);
		press(c,x,y);
		release(c,x,y);
		// Lets the handlers' follow-up events and paints run before the test looks.
		idle();
	}

	static void wheel(Component c,int x,int y,int notches)
	{
		// Unit scrolling, 3 units per notch; positive notches scroll down.
		run(() -> c.dispatchEvent(new MouseWheelEvent(c,MouseEvent.MOUSE_WHEEL,System.currentTimeMillis(),0,x,y,0,false,MouseWheelEvent.WHEEL_UNIT_SCROLL,3,notches)));
	}

	static void key(Component c,int id,int code,char ch,int modifiers)
	{
		run(() -> c.dispatchEvent(new KeyEvent(c,id,System.currentTimeMillis(),modifiers,code,ch)));
	}

	/** Presses and releases a key. */
	static void key(Component c,int code)
	{
		key(c,KeyEvent.KEY_PRESSED,code,KeyEvent.CHAR_UNDEFINED,0);
		key(c,KeyEvent.KEY_RELEASED,code,KeyEvent.CHAR_UNDEFINED,0);
	}

	/** Types the text one character at a time. */
	static void type(Component c,String text)
	{
		for(char ch : text.toCharArray()){
			// KEY_TYPED carries the character with VK_UNDEFINED; no KEY_PRESSED is sent, so
			// keyPressed handlers never see typed text.
			key(c,KeyEvent.KEY_TYPED,KeyEvent.VK_UNDEFINED,ch,0);
			key(c,KeyEvent.KEY_RELEASED,KeyEvent.getExtendedKeyCodeForChar(ch),ch,0);
		}
	}

	/** The index-th component of the class inside root, depth first. */
	static <T> T find(Container root,Class<T> cls,int index)
	{
		return all(root,cls).get(index);
	}

	/** The components of the class inside root, depth first. */
	static <T> List<T> all(Container root,Class<T> cls)
	{
		List<T> found = new ArrayList<>();
		collect(root,cls,found);
		return found;
	}

	private static <T> void collect(Container root,Class<T> cls,List<T> found)
	{
		// The root itself is not included; a parent comes before its children, so an index follows
		// the component tree's order.
		for(Component c : root.getComponents()){
			if(cls.isInstance(c)){
				found.add(cls.cast(c));
			}
			if(c instanceof Container){
				collect((Container)c,cls,found);
			}
		}
	}

	/** The context menus now on screen, in the order they opened. */
	static List<WContextMenu> openMenus()
	{
		return call(() -> {
			List<WContextMenu> menus = new ArrayList<>();
			for(Window w : Window.getWindows()){
				// Each context menu lives in a JWindow as its content pane.
				if(w.isVisible() && w instanceof JWindow && ((JWindow)w).getContentPane() instanceof WContextMenu){
					menus.add((WContextMenu)((JWindow)w).getContentPane());
				}
			}
			return menus;
		});
	}

	/** The colour the user sees at x,y of the component. */
	static Color pixel(Component c,int x,int y)
	{
		return new Color(screenshot(c).getRGB(x,y));
	}

	/** What the user sees of the component on screen. */
	static BufferedImage screenshot(Component c)
	{
		idle();
		// Flushes pending drawing so the capture shows the latest paint.
		java.awt.Toolkit.getDefaultToolkit().sync();
		Point p = screen(c);
		try{
			// Reads the real screen, so another window on top changes the result; a display is
			// needed.
			return new Robot().createScreenCapture(new Rectangle(p.x,p.y,c.getWidth(),c.getHeight()));
		}
		catch(AWTException e){
			throw new RuntimeException(e);
		}
	}

	static int[] pixels(BufferedImage image)
	{
		return image.getRGB(0,0,image.getWidth(),image.getHeight(),null,0,image.getWidth());
	}

	static Point screen(Component c)
	{
		return call(() -> c.getLocationOnScreen());
	}

	/** Closes menus and windows left by a test. */
	static void closeAll()
	{
		run(() -> {
			for(Window w : Window.getWindows()){
				// Menus are hidden through their own Hide before any window is disposed.
				if(w instanceof JWindow && ((JWindow)w).getContentPane() instanceof WContextMenu){
					((WContextMenu)((JWindow)w).getContentPane()).Hide();
				}
			}
			for(Window w : Window.getWindows()){
				w.dispose();
			}
		});
	}
}
