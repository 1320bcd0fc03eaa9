package RentaRia.UI.Controls.WOutlookBar;

import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
* Implements Outlook style navigation bar.
*/
public class WOutlookBar extends JPanel implements MouseListener,MouseMotionListener,MouseWheelListener
{
	private EventListenerList m_pListeners       = null;
	private ImageList          m_ImageList       = null;
	private ImageList          m_ImageListSmall  = null;
	private boolean            m_UseStaticViewStyle = false;
	private ViewStyle          m_ViewStyle          = null;
	private int                m_ActiveBarIndex     = -1;
	private int                m_DefaultTextSpacing = 3;
	private boolean            m_AllowItemsStuck    = true;
	private Bars               m_pBars      = null;
	private HitInfo            m_LastHitInfo    = null;
	private Item               m_StuckenItem    = null;
	private boolean            m_BeginUpdate    = false;
	private Rectangle          m_ActiveBarClientRect;
	private Point              m_MousePos = new Point(0,0);
	private int                m_MouseModifiers = 0;
	private boolean            m_NeedCalcDrawInfo = true;
	private Dimension          m_Size = new Dimension(0,0);


	/**
	* Default constructor.
	*/
	public WOutlookBar()
	{
		m_pBars = new Bars(this);
		m_pListeners = new EventListenerList();
		m_ViewStyle = new ViewStyle();
		// Paints with the shared static style by default.
		setUseStaticViewStyle(true);
		// The size here is normally 0x0; the first paint recalculates layout anyway because
		// m_NeedCalcDrawInfo starts true.
		m_Size = getSize();

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addMouseWheelListener(this);
        this.setFont(new Font("SansSerif",Font.PLAIN,12));
	}


	/**
	* Call this method to paint bars.
	*/
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		// We are in process of updating
		if(m_BeginUpdate){
			// While BeginUpdate is in effect only the default panel background is painted.
			return;
		}

		// Need to calculate bar draw info or control size has changed.
		if(m_NeedCalcDrawInfo || m_Size.height != this.getSize().height || m_Size.width != this.getSize().width){
			// Layout needs a Graphics to measure text, so it is deferred to paint and redone
			// whenever the size differs from the last layout.
			this.CalculateBarInfo((Graphics2D)g);
			m_Size = this.getSize();
		}


		// Erase control
		g.setColor(m_ViewStyle.getBarClientAreaColor());
		g.fillRect(0,0,this.getWidth(),this.getHeight());
				
		// Render bars, items and scroll buttons.
		if(this.getBars().size() > 0){
			this.DrawBars((Graphics2D)g);
			this.DrawVisibleBarItems((Graphics2D)g);
			this.DrawScrollButtons((Graphics2D)g);
		}
	}


	/**
	* Paint bars.
	*/
	private void DrawBars(Graphics2D g)
	{
		// Paint all bars
		for(int i=0;i<m_pBars.size();i++){
			Bar bar = (Bar)m_pBars.get(i);			
			if(g.getClip().getBounds().intersects(bar.getBarRect())){
				// Pressed only when button 1 is the sole modifier recorded at press time. Shift or
				// Ctrl plus click shows hot but not pressed.
				this.DrawBar(g,bar,bar.getBarRect().contains(m_MousePos),m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK);
			}
		}
	}


	/**
	* Paint specified bar.
	*/
	private void DrawBar(Graphics2D g,Bar bar,boolean hot,boolean pressed)
	{
		Rectangle barRect = bar.getBarRect();

		// Draw bar background
		if(hot){
			if(pressed){
				g.setColor(m_ViewStyle.getBarPressedColor());
			}
			else{
				g.setColor(m_ViewStyle.getBarHotColor());
			}
			g.fillRect((int)barRect.getX(),(int)barRect.getY(),(int)barRect.getWidth(),(int)barRect.getHeight());
			
			g.setColor(m_ViewStyle.getBarHotBorderColor());
			g.drawRect((int)barRect.getX(),(int)barRect.getY(),(int)barRect.getWidth(),(int)barRect.getHeight());
		}
		else{
			g.setColor(m_ViewStyle.getBarColor());
			g.fillRect((int)barRect.getX(),(int)barRect.getY(),(int)barRect.getWidth(),(int)barRect.getHeight());
				
			g.setColor(m_ViewStyle.getBarBorderColor());
			g.drawRect((int)barRect.getX(),(int)barRect.getY(),(int)barRect.getWidth(),(int)barRect.getHeight());
		}

		// Draw bar text
		if(hot){
			g.setColor(m_ViewStyle.getBarHotTextColor());
		}
		else{
			g.setColor(m_ViewStyle.getBarTextColor());
		}
		
		Paint.DrawText(g,bar.getFont(),bar.getText(),bar.getBarRect(),bar.getTextAlign());
	}


	/**
	* Paints visible bar items.
	*/
	private void DrawVisibleBarItems(Graphics2D g)
	{
		Bar bar = this.getActiveBar();
		if(bar != null){
			Shape clip = g.getClip();
			// The item area is clipped so items scrolled past its bottom do not paint over the
			// bars below; the original clip is restored afterwards.
			g.setClip(bar.getBarClientRect()); // Set paint area

			// Now draw items
			for(int i=bar.getFirstVisibleIndex();i<bar.getItems().size();i++){
				Item item = (Item)bar.getItems().get(i);
				if(this.IsItemVisible(item) && clip.getBounds().intersects(item.getBounds())){		
					// An item under a scroll button is not hot, since the click belongs to the
					// button.
					boolean hot = bar.getBarClientRect().contains(m_MousePos) && item.getBounds().contains(m_MousePos) && !this.getUpScrollBtnRect().contains(m_MousePos) && !this.getDownScrollBtnRect().contains(m_MousePos);
					this.DrawItem(g,item,bar,hot,(m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK));	
				}
			}

			g.setClip(clip);
		}
	}


	/**
	* Paints specified item.
	*/
	private void DrawItem(Graphics2D g,Item item,Bar bar,boolean hot,boolean pressed)
	{
		int itemStyle = bar.getItemsStyleCurrent();

		// Render item background
		if(!hot && !item.equals(m_StuckenItem)){
			g.setColor(m_ViewStyle.getBarClientAreaColor());
			g.fill(item.getBounds());
			g.draw(item.getBounds());
		}
		else{
			Rectangle iRect = item.getBounds();
			
			// Item style image, need to paint bg for image only ( for text paint whole boundrect).
			if(itemStyle == ItemsStyle.IconSelect){
				iRect = item.getImageRect();
			}

			// Don't paint hot region if item is stucken. Otherwice this will overwirte our stucken color.
			if(!item.equals(m_StuckenItem)){
				if(pressed){
					g.setColor(m_ViewStyle.getBarItemPressedColor());
				}
				else{
					g.setColor(m_ViewStyle.getBarItemHotColor());
				}
				g.fillRect(iRect.x,iRect.y,iRect.width,iRect.height);
			}
			else{
				g.setColor(m_ViewStyle.getBarItemSelectedColor());
				g.fillRect(iRect.x,iRect.y,iRect.width,iRect.height);
			}
					
			g.setColor(m_ViewStyle.getBarItemBorderHotColor());
			g.drawRect(iRect.x,iRect.y,iRect.width,iRect.height);
		}
		
		// Draw image
		if(item.getImage() != null){
			g.drawImage(item.getImage(),(int)item.getImageRect().getX(),(int)item.getImageRect().getY(),this);
		}

		// Draw item text
		if(item.equals(m_StuckenItem)){
			g.setColor(m_ViewStyle.getBarItemSelectedTextColor());
		}
		else{
			g.setColor(m_ViewStyle.getBarItemTextColor());
		}
		Paint.DrawText(g,item.getBar().getItemsFont(),item.getText(),item.getTextRect(),bar.getItemsTextAlign());				
	}


	/**
	* Paints up,down scroll buttons.
	*/
	private void DrawScrollButtons(Graphics2D g)
	{
		// Buttons are drawn only when the clip contains the top-left corner of one of them.
		if(g.getClip().getBounds().contains(this.getUpScrollBtnRect().getLocation()) || g.getClip().getBounds().contains(this.getDownScrollBtnRect().getLocation())){
			// Enable/Disable anti aliasing
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

			if(this.getIsUpScrollBtnVisible()){
				Rectangle upRect = this.getUpScrollBtnRect();
				boolean hot = upRect.contains(m_MousePos);

				// Draw scroll button
				g.setColor(m_ViewStyle.GetButtonColor(hot,(m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK)));
				g.fill(upRect);
				g.setColor(m_ViewStyle.GetBorderColor(hot));
				g.draw(upRect);

				// Draw arrow
				g.setColor(Color.BLACK);
				// Up arrow: base on y+9 from x+4 to x+11, tip at (x+8, y+5).
				g.fillPolygon(new int[]{(int)upRect.getX() + 4,(int)upRect.getX() + 4 + 4,(int)upRect.getX() + 7 + 4},new int[]{(int)upRect.getY() + 9,(int)upRect.getY() - 4 + 9,(int)upRect.getY() + 9},3);
			}

			if(this.getIsDownScrollBtnVisible()){
				Rectangle downRect = this.getDownScrollBtnRect();
				boolean hot = downRect.contains(m_MousePos);

				// Draw scroll button
					g.setColor(m_ViewStyle.GetButtonColor(hot,(m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK)));
				g.fill(downRect);
				g.setColor(m_ViewStyle.GetBorderColor(hot));
				g.draw(downRect);

				// Draw arrow
				g.setColor(Color.BLACK);
				// Down arrow: base on y+6 from x+4 to x+11, tip at (x+8, y+10).
				g.fillPolygon(new int[]{(int)downRect.getX() + 4,(int)downRect.getX() + 4 + 4,(int)downRect.getX() + 7 + 4},new int[]{(int)downRect.getY() + 6,(int)downRect.getY() + 4 + 6,(int)downRect.getY() + 6},3);
			}

			// Disable anti aliasing
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}


	/**
	* Calculates bar and item draw information.
	*/
	private void CalculateBarInfo(Graphics2D g)
	{
		// Bar vertical offset 1 by EdgeRound
		int barTop = 0 + 1;
		// Height left for the active bar's items, between the top and bottom bar stacks. For
		// example, a 400 px control with three 26 px bars (80 px with the two 1 px gaps) gets 400
		// - 80 - 3 = 317.
		int visibleBarClientHeight = (int)this.getBounds().getHeight() - this.CalculateBarsHeight(g) - 2 - 1;

		// Calculate all bar drawinfo
		for(int i=0;i<m_pBars.size();i++){
			Bar bar = (Bar)this.getBars().get(i);
			// Default bar client rect. (some cases we dont need to show bar items, just bars)
			bar.setBarClientRect(new Rectangle(0,0,0,0));

			// Calculate bar text rect
			int barTextHeight = Paint.CalcTextHeight(g,bar.getFont(),bar.getText(),(int)this.getBounds().getWidth() - 1 - 1 - 1);
			// Bar height is text height plus m_DefaultTextSpacing above and below, e.g. 14 + 6 =
			// 20.
			int barHeight = barTextHeight + (m_DefaultTextSpacing * 2);
			// Bars up to and including the active one stack from the top.
			if(i < (m_ActiveBarIndex + 1)){	
				// Set draw up bar options
				bar.setBarRect(new Rectangle(1,barTop,(int)this.getBounds().getWidth() - 1 - 1 - 1,barHeight));

				// If active bar, draw items
				if(i == m_ActiveBarIndex){
					// Bar client rect
					Rectangle barClntRect = new Rectangle(1,(int)bar.getBarRect().getY() + (int)bar.getBarRect().getHeight(),this.getWidth() - 1 - 1,visibleBarClientHeight - 1);
					bar.setBarClientRect(barClntRect);
					m_ActiveBarClientRect = barClntRect;
					
					// Items start 3 px below the bottom of the active bar's header.
					int top = 0 + (int)bar.getBarRect().getY() + bar.getBarRect().height + 2 + 1; // + 1 by EdgeRound

					// Initialize (empty) rect for every item, to make sure that item rect is up to date
					for(int it=0;it<bar.getItems().size();it++){
						Item item = (Item)bar.getItems().get(it);
						// Items scrolled above the first visible index keep these bounds. (-1,-1)
						// lies outside the client rect, which starts at x=1, so IsItemVisible
						// rejects them and they are neither painted nor highlighted.
						item.setBounds(new Rectangle(-1,-1,0,0)); // Bounds must be empty, if we don't want to show it
					}

					// Now show only visible items and calc their draw info
					for(int it=bar.getFirstVisibleIndex();it<bar.getItems().size();it++){
						Item item = (Item)bar.getItems().get(it);

						// Calculate item height
						 // - 1 (bounds width dec) by EdgeRound
						int itemWidth = this.getWidth() - 1 - 1 - 1;
						int itemHeight = this.CalculateItemHeight(g,item);

						item.setBounds(new Rectangle(1,top,itemWidth,itemHeight));
						// We need 1 px gap between two different color item
						top += itemHeight + 1;
					}							
				}				
			}
			// All down flowing bars drawed in this block
			else{
				// Bars after the active one are pushed below the item area by
				// visibleBarClientHeight. barTop keeps growing, so they still stack in order.
				bar.setBarRect(new Rectangle(1,barTop + visibleBarClientHeight,this.getWidth() - 1 - 1 - 1,barHeight));
			}

			// barTop + barHeight + 1px gap between bars
			barTop += barHeight + 1;
		}

		m_NeedCalcDrawInfo = false;
	}


	/**
	* Updates visual view of specified hitted object.
	*/
	private void DrawHittedObject(HitInfo hitInfo)
	{
		if(hitInfo == null){
			return;
		}

		Rectangle rect = null;
		switch(hitInfo.getHittedObject())
		{
			case HittedObject.Bar:
				rect = hitInfo.getHittedBar().getBarRect();
			break;

			case HittedObject.Item:
				rect = hitInfo.getHittedItem().getBounds();
			break;

			case HittedObject.UpScrollButton:
				rect = this.getUpScrollBtnRect();
			break;

			case HittedObject.DownScrollButton:
				rect = this.getDownScrollBtnRect();
			break;

			default:
				return;
		}

		// Rectangles are widened by 1 because drawRect covers width+1 by height+1 pixels, so the
		// border would otherwise be left unrepainted.
		this.repaint(new Rectangle(rect.x,rect.y,rect.width + 1,rect.height + 1));

		// Repaint scroll buttons
		if(rect.intersects(this.getUpScrollBtnRect())){
			rect = this.getUpScrollBtnRect();
			this.repaint(new Rectangle(rect.x,rect.y,rect.width + 1,rect.height + 1));
		}
		if(rect.intersects(this.getDownScrollBtnRect())){
			rect = this.getDownScrollBtnRect();
			this.repaint(new Rectangle(rect.x,rect.y,rect.width + 1,rect.height + 1));
		}
	}


	/**
	* Calculates all bars height.
	*/
	private int CalculateBarsHeight(Graphics2D g)
	{
		// Bar total vertical offset
		int retVal = 0;

		// Calculate all bar drawinfo
		for(int i=0;i<this.getBars().size();i++){
			Bar bar = (Bar)this.getBars().get(i);

			// Calculate bar text rect
			int barTextHeight = Paint.CalcTextHeight(g,bar.getFont(),bar.getText(),(int)this.getBounds().getWidth() - 1 - 1 - 1);			
			// Each bar adds its height plus a 1 px gap; the gap after the last bar is removed
			// below. For example, two 20 px bars give 41.
			retVal += barTextHeight + (m_DefaultTextSpacing * 2) + 1;
		}

		// Remove last bar gap
		retVal -= 1;

		return retVal;
	}



	/**
	* Calculates specified item height. Item height is calculated from current item style and its text height.
	*/
	private int CalculateItemHeight(Graphics2D g,Item item)
	{
		// Item height
		int retVal = 0;

		int height = 0;
		switch(item.getBar().getItemsStyleCurrent())
		{
			// Text style
			case ItemsStyle.SmallIcon:
				// Calculate item height
				height = Paint.CalcTextHeight(g,item.getBar().getItemsFont(),item.getText(),(int)this.getBounds().getWidth() - 16 - 7);// 16 = scroll buttons width
				// Text style: the wrap width leaves 16 px for the scroll buttons plus 7 px margin,
				// and the height is text plus 8 px.
				retVal = height + 8;
			break;

			// Image style, icon size is always same 32 px
			default:{				
				// Item rect widh. - 1 bounds width dec, see DrawItem method               
				height = Paint.CalcTextHeight(g,item.getBar().getItemsFont(),item.getText(),(int)this.getBounds().getWidth() - 1 - 1 - 0);			

				// Icon + 2* m_DefaultTextSpacing gap + text + 2 * m_DefaultTextSpacing
				retVal = 32 + (m_DefaultTextSpacing * 2) + height + (m_DefaultTextSpacing * 2);
			}
			break;
		}

		return retVal;
	}


	/**
	* Determines is specified item visible.
	*/
	private boolean IsItemVisible(Item item)
	{
		// Only the item's top-left corner is tested, so a partly visible bottom item still counts
		// and is clipped when drawn.
		if(this.getActiveBar() != null && this.getActiveBar().getItems().contains(item) && m_ActiveBarClientRect.contains(item.getBounds().getLocation())){
			return true;
		}

		return false;
	}


	/**
	* This event occurs when user click mouse button down.
	*/
	public void mousePressed(MouseEvent e)
	{
		m_MouseModifiers = e.getModifiersEx();

		this.repaint();
	}


	/**
	* This event occurs when user click mouse button up.
	*/
	public void mouseReleased(MouseEvent e)
	{
		// We handle here only left button.
		if(m_MouseModifiers != InputEvent.BUTTON1_DOWN_MASK){
			return;
		}

		m_MouseModifiers = 0;

		// The hit test uses the release point, so press and release may land on different objects.
		HitInfo hitInfo = new HitInfo(e.getPoint(),this);

		// Bar click
		if(hitInfo.getHittedObject() == 1){
			// Active bar changed
			if(hitInfo.getHittedBar().getIndex() != m_ActiveBarIndex){
				m_ActiveBarIndex = hitInfo.getHittedBar().getIndex();
				// Layout is flagged before the event so listeners already see the new active bar.
				this.UpdateAll();				
				this.OnBarClicked(hitInfo.getHittedBar());
			}
			// Only redraw bar
			else{
				this.repaint();
			}
		}

		// Item clicked
		else if(hitInfo.getHittedObject() == 2){
			// If hitted item is stuck enable item
			if(hitInfo.getHittedItem().getAllowStuck()){
				// Stuck is not changed
				if(!hitInfo.getHittedItem().equals(m_StuckenItem)){
					Item oldItem = m_StuckenItem;
					m_StuckenItem = hitInfo.getHittedItem();
					this.OnItemClicked(hitInfo.getHittedItem());
					this.repaint();
				}
			}
			else{
				// Items that do not allow stuck raise ItemClicked on every click.
				this.OnItemClicked(hitInfo.getHittedItem());
				this.repaint();
			}
		}
			
		Bar activeBar = this.getActiveBar();
		// Scroll bar items up
		if(hitInfo.getHittedObject() == 3){				
			activeBar.setFirstVisibleIndex(activeBar.getFirstVisibleIndex() - 1);
			this.UpdateAll();
		}
		// Scroll bar items down
		else if(hitInfo.getHittedObject() == 4){
			activeBar.setFirstVisibleIndex(activeBar.getFirstVisibleIndex() + 1);
			this.UpdateAll();
		}		
	}


	/**
	* This event occurs when user move mouse pointer over this control.
	*/
	public void mouseEntered(MouseEvent e)
	{
		m_MousePos = e.getPoint();
	}


	/**
	* This event occurs when user moves mouse pointer out of this control.
	*/
	public void mouseExited(MouseEvent e)
	{
		// (0,0) lies outside every bar and item rect, which start at x=1. The last hit object is
		// repainted so its hover highlight is cleared.
		m_MousePos = new Point(0,0);
		this.DrawHittedObject(m_LastHitInfo);
		m_LastHitInfo = null;
	}


	/**
	* This event occurs when user clicks mouse button.
	*/
	public void mouseClicked(MouseEvent e)
	{
	}


	/**
	* This event occurs when user drags mouse while pressing it's button.
	*/
	public void mouseDragged(MouseEvent e)
	{
	}


	/**
	* This event occurs when user rotates mouse wheel.
	*/
	public void mouseWheelMoved(MouseWheelEvent event)
	{
		if(this.getActiveBar() != null){
			// Scroll up
			if(event.getWheelRotation() < 0 && this.getActiveBar().getFirstVisibleIndex() > 0){
				this.getActiveBar().setFirstVisibleIndex(this.getActiveBar().getFirstVisibleIndex() - 1);
				this.UpdateAll();
			}
			// Scroll down
			if(event.getWheelRotation() > 0 && !this.getActiveBar().getIsLastVisible()){
				this.getActiveBar().setFirstVisibleIndex(this.getActiveBar().getFirstVisibleIndex() + 1);
				this.UpdateAll();
			}
		}
	}


	/**
	* This event occurs when user mouse pointer moves.
	*/
	public void mouseMoved(MouseEvent e)
	{
		m_MousePos = e.getPoint();

		// Bounds are stale until the next paint recalculates them, so hit testing waits.
		if(m_NeedCalcDrawInfo){
			// Do nothing
		}
		else{
			HitInfo hitInfo = new HitInfo(e.getPoint(),this);

			// Hitted object is changed.
			if(!hitInfo.Compare(m_LastHitInfo)){
				// The old hit object is repainted first to remove its highlight, then the new one
				// to show it.
				this.DrawHittedObject(m_LastHitInfo);
				this.DrawHittedObject(hitInfo);
				m_LastHitInfo = hitInfo;
			}
		}
	}


	/**
	* Call this method if view or any other info has changed.
	*/
	public void UpdateAll()
	{
		// Layout is only flagged here; it is recomputed on the next paint.
		m_NeedCalcDrawInfo = true; // Calculation needed info when painting

		// Set active bar if active is not set & bars exists
		if(this.getBars().size() > 0 && m_ActiveBarIndex == -1){
			// When bars exist and none is active, the first bar becomes active.
			m_ActiveBarIndex = 0;
		}

		// While updating, the repaint is skipped; EndUpdate calls this again with the flag
		// cleared.
		if(!m_BeginUpdate){
			this.repaint();
		}
	}


	/**
	* Beings updating
	*/
	public void BeginUpdate()
	{
		m_BeginUpdate = true;
	}


	/**
	* Ends updating and calls UpdateAll to repaint control.
	*/
	public void EndUpdate()
	{
		m_BeginUpdate = false;
		
		this.UpdateAll();
	}

	
	/**
	* Gets on which object current mouse position hits.
	*/
	public HitInfo GetHittedObject()
	{
		return new HitInfo(m_MousePos,this);
	}

	
	/**
	* Get or sets if static view style used to paint bars.
	*/
	public boolean getUseStaticViewStyle()
	{
		return m_UseStaticViewStyle;
	}
	public void setUseStaticViewStyle(boolean s)
	{
		if(m_UseStaticViewStyle != s){
			m_UseStaticViewStyle = s;

			if(s){
				// The shared style is copied into this control's own instance, which is then made
				// read-only so it cannot be changed independently.
				ViewStyle.getstaticViewStyle().CopyTo(m_ViewStyle);
				m_ViewStyle.setReadOnly(true);
			}
			else{
				m_ViewStyle.setReadOnly(false);
			}
		}
	}
	

	/**
	* Gets associated view scheme.
	*/
	public ViewStyle getViewStyle()
	{
		return m_ViewStyle;
	}


	/**
	* Gets image list object.
	*/
	public ImageList getImageList()
	{
		return m_ImageList;
	}


	/**
	* Sets ImageList object. Null values are ignored.
	*/
	public void setImageList(ImageList value)
	{
		// Null is ignored, so an image list cannot be cleared once set.
		if(value != null){
			m_ImageList = value;
			if(this.getBars().size() > 0){
				this.repaint();
			}
		}
	}


	/**
	* Gets ImageList object used for small item icons.
	*/
	public ImageList getImageListSmall()
	{
		return m_ImageListSmall;
	}


	/**
	* Sets ImageList object used for small item icons.
	*/
	public void setImageListSmall(ImageList value)
	{
		if(value != null){
			m_ImageListSmall = value;
			if(this.getBars().size() > 0){
				this.repaint();
			}
		}
	}


	/**
	* Gets bars.
	*/
	public Bars getBars()
	{
		return m_pBars;
	}


	/**
	* Gets active bar or null if active bar not set.
	*/
	public Bar getActiveBar()
	{
		// get is called with m_ActiveBarIndex as stored, so it must stay within the bar count.
		if(m_ActiveBarIndex > -1){
			return (Bar)this.getBars().get(m_ActiveBarIndex);
		}

		return null;
	}


	/**
	* Sets active bar or null to remove active bar.
	*/
	public void setActiveBar(Bar value)
	{
		if(value != null){
			m_ActiveBarIndex = value.getIndex();
			this.UpdateAll();
		}
		else{
			// UpdateAll turns -1 back into 0 whenever bars exist, so passing null leaves the first
			// bar active unless the list is empty.
			m_ActiveBarIndex = -1;
			this.UpdateAll();
		}
	}


	/**
	* Gets if item may have multiple click states(stuck). For exapme classic explorer bar uses this to emulate item choice.
	*/
	public boolean getAllowItemsStuck()
	{
		return m_AllowItemsStuck;
	}
	public void setAllowItemsStuck(boolean value)
	{
		if(m_AllowItemsStuck != value){
			m_AllowItemsStuck = value;
		}
	}


	/**
	* Get or set stucken item.
	*/
	public Item getStuckenItem()
	{
		return m_StuckenItem;
	}
	public void setStuckenItem(Item value)
	{
		// Compared by reference here, while painting and clicks use equals.
		if(m_StuckenItem != value){
			m_StuckenItem = value;

			// Setting an item that allows stuck also activates its bar and raises ItemClicked. An
			// item that does not allow stuck clears the stuck item instead.
			if((m_StuckenItem != null) && (m_StuckenItem.getAllowStuck())){
				this.setActiveBar(m_StuckenItem.getBar());
				this.OnItemClicked(m_StuckenItem);
			}
			else{
				m_StuckenItem = null;
			}
			this.repaint();
		}
	}


	/**
	* Gets up scroll button rect.
	*/
	public Rectangle getUpScrollBtnRect()
	{
		if(this.getIsUpScrollBtnVisible()){
			// 6 (up inc) by EdgeRound
			Rectangle upRect = new Rectangle((int)this.getActiveBar().getBarClientRect().getWidth() - 16,(int)this.getActiveBar().getBarClientRect().getY() + 6,14,14);
			
			return upRect;
		}
		else{
			return new Rectangle(0,0,0,0);
		}
	}


	/**
	* Gets down scroll button rect.
	*/
	public Rectangle getDownScrollBtnRect()
	{
		if(this.getIsDownScrollBtnVisible()){
			// - 2 (top dec) by EdgeRound
			Rectangle downRect = new Rectangle((int)this.getActiveBar().getBarClientRect().getWidth() - 16,(int)this.getActiveBar().getBarClientRect().getY() + (int)this.getActiveBar().getBarClientRect().getHeight() - 17 - 2,14,14);

			return downRect;
		}
		else{
			return new Rectangle(0,0,0,0);
		}
	}


	/**
	* Determines up scroll button rect visiblility.
	*/
	public boolean getIsUpScrollBtnVisible()
	{
		if(this.getActiveBar() != null && this.getActiveBar().getFirstVisibleIndex() > 0){
			return true;
		}
		else{
			return false;
		}
	}

	
	/**
	* Determines down scroll button rect visiblility.
	*/
	public boolean getIsDownScrollBtnVisible()
	{
		if(this.getActiveBar() != null){
			return !this.getActiveBar().getIsLastVisible();
		}
		else{
			return false;
		}
	}


	/**
	* Adds item clicked event listner.
	*/
	public void addClickedListener(OutlookBarListener l)
	{
		m_pListeners.add(OutlookBarListener.class,l);
	}

	
	/**
	* Removes item clicked event listner.
	*/
	public void removeClickedListener(OutlookBarListener l)
	{
		m_pListeners.remove(OutlookBarListener.class,l);
	}


	/**
	* Raise ItemClicked event
	*/
	protected void OnItemClicked(Item item)
	{
		// getListenerList holds class/listener pairs, so the listener follows its class entry.
		// Listeners are notified in the order added.
		Object[] listeners = m_pListeners.getListenerList();
		for(int i=0;i<listeners.length;i++){
			if(listeners[i] == OutlookBarListener.class){
				((OutlookBarListener)listeners[i + 1]).ItemClicked(this,item);
			}
		}
	}


	/**
	* Raises BarClicked event.
	*/
	protected void OnBarClicked(Bar bar)
	{
		Object[] listeners = m_pListeners.getListenerList();
		for(int i=0;i<listeners.length;i++){
			if(listeners[i] == OutlookBarListener.class){
				((OutlookBarListener)listeners[i + 1]).BarClicked(this,bar);
			}
		}
	}
}
