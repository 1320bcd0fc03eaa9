package RentaRia.UI.Controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Panel with a toolbar strip across the top and a horizontal splitter below it, whose left pane
 * can be collapsed by the toggle button. Children are placed by hand because the layout manager is
 * set to null.
 */
public class WFrame extends JPanel implements HierarchyBoundsListener 
{
	private JSplitPane  m_pSplitter       = null;
	private JPanel      m_pControlPane    = null;
	private JPanel      m_pFormPane       = null;
	private JPanel      m_pToolbarPane    = null;
	private Component   m_pPaneControl    = null;
	private Component   m_pPaneToolbar    = null;
	private Component   m_pPaneForm       = null;
	private WButton     m_pToggleBtn      = null;
	private int         m_ControlPaneWidth = 160;
			
	public WFrame()
	{
		this.setSize(200,400);
		
		m_pControlPane = new JPanel();
		m_pControlPane.setLayout(new BorderLayout());
		m_pControlPane.setLocation(0,25);
		
		m_pFormPane = new JPanel();
		m_pFormPane.setLayout(new BorderLayout());
		m_pFormPane.setLocation(0,25);
		
		m_pToolbarPane = new JPanel();
		m_pToolbarPane.setLayout(new BorderLayout());
		m_pToolbarPane.setLocation(0,0);
		
		m_pToggleBtn = new WButton();
		m_pToggleBtn.setText("<<");
		m_pToggleBtn.setSize(30,16);
		m_pToggleBtn.addClickedListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{	OnToggleButtonPressed();
				}
		});
		
		m_pSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,m_pControlPane,m_pFormPane);		
		m_pSplitter.setLocation(0,25);
				
		this.add(m_pToolbarPane);
		this.add(m_pSplitter);
		this.add(m_pToggleBtn);

		this.addHierarchyBoundsListener(this);
		
		// With a null layout the bounds set in Layout() are final, so nothing else moves the
		// toolbar, splitter or button.
		this.setLayout(null);
		
		// Applies the initial divider of 160 and positions the children before the panel is first
		// shown.
		ShowBar();
	}
	  
	/**
	 * Toggles tasks bar visibility.
	 */
	private void OnToggleButtonPressed()
	{
		// This compares references, not contents. It works only because both "<<" literals are the
		// same interned string; text built at run time would always take the ShowBar branch.
		if(m_pToggleBtn.getText() == "<<"){
			HideBar();
		}
		else{
			ShowBar();
		}
	}

	
	/*
	 * This method is called if a size or location change of an ancestor of the source occurs. 
	 * @see java.awt.event.HierarchyBoundsListener#ancestorResized(java.awt.event.HierarchyEvent)
	 */
	public void ancestorResized(HierarchyEvent e) 
	{
		// Children are repositioned only when an ancestor resizes, not when this panel resizes on
		// its own.
		Layout();
	}
	  
	/*
	 * This method is called if an ancestor of the source has moved. 
	 * @see java.awt.event.HierarchyBoundsListener#ancestorMoved(java.awt.event.HierarchyEvent)
	 */
	public void ancestorMoved(HierarchyEvent e) 
	{		
	}
	
	private void Layout()
	{
		// A divider size of 0 means the bar is hidden, so the divider width doubles as the shown
		// or hidden flag.
		if(m_pSplitter.getDividerSize() > 0){
			m_pToggleBtn.setLocation(m_pSplitter.getDividerLocation() - m_pToggleBtn.getWidth() ,5);
			m_pToolbarPane.setLocation(m_pSplitter.getDividerLocation() + m_pSplitter.getDividerSize() ,0);
			m_pToolbarPane.setSize( this.getWidth() - m_pSplitter.getDividerLocation(),22);
						
			m_pToolbarPane.setBackground(Color.BLUE);
			// Remembers the width the user dragged to, so ShowBar restores it after a hide.
			m_ControlPaneWidth = m_pSplitter.getDividerLocation();
		}		
		else{
			m_pToggleBtn.setLocation(5,5);
			// Toolbar starts 10 px right of the button. The button is 30 wide at x=5, so the
			// toolbar starts at x=45.
			m_pToolbarPane.setLocation((int)m_pToggleBtn.getBounds().getMaxX() + 10,0);
			m_pToolbarPane.setSize(this.getWidth() - m_pToolbarPane.getBounds().x,25);
		}		
		// Leaves the top 25 px for the toolbar row. The splitter was placed at y=25 in the
		// constructor.
		m_pSplitter.setSize(this.getWidth(),this.getHeight() - 25);
	}
		
	/**
	 * Shows tasks bar.
	 */
	public void ShowBar()
	{
		m_pToggleBtn.setText("<<");
		m_pSplitter.setDividerSize(6);
		// Set the divider size before Layout(), because Layout() reads it to pick the shown-bar
		// branch.
		m_pSplitter.setDividerLocation(m_ControlPaneWidth);
		Layout();
	}
	 
	/**
	 * Hides tasks bar.
	 */
	public void HideBar()
	{
		int x = (int)m_pToggleBtn.getBounds().getMaxX();
		// Hiding twice does nothing, so the stored width is not overwritten by 0.
		if(m_pSplitter.getDividerSize() > 0){
			m_pToggleBtn.setText(">>");
			m_pSplitter.setDividerSize(0);
			m_pSplitter.setDividerLocation(0);
			Layout();
		}
	}
	
	/**Tasks bar locked.*/
	public boolean getSplitterLocked()
	{
		// A locked splitter can't be dragged.
		return !m_pSplitter.isEnabled();
	}
	 
	/**Tasks bar locked.*/
	public void setSplitterLocked(boolean value)
	{
		m_pSplitter.setEnabled(!value);		
	}
		
	
	public int getSplitterWidth()
	{
		return m_pSplitter.getDividerSize();
	}
	
	public void setSplitterWidth(int value)
	{
		m_pSplitter.setDividerSize(value);
	}		
	
	/** 
	 * Sets tool bar.
	 */				 
	public void setToolBar(Component value)
	{		
		// Before the first call this is null, and nothing is removed.
		if(m_pPaneToolbar != null){
			m_pToolbarPane.remove(m_pPaneToolbar);
			m_pPaneToolbar.setVisible(false);
		}
		m_pPaneToolbar = value;
		// A null value throws here, after the old toolbar has already been removed.
		m_pPaneToolbar.setLocation(0,0);
		m_pToolbarPane.add(value,BorderLayout.CENTER);
	}

	public void setForm(Component value)
	{		
		if(m_pPaneForm != null){
			// Hiding it first repaints and lays out the pane, then it is removed from the pane it
			// was added to.
			m_pPaneForm.setVisible(false);
			m_pFormPane.remove(m_pPaneForm);
		}
		m_pPaneForm = value;
		m_pPaneForm.setLocation(0,0);
		m_pFormPane.add(value,BorderLayout.CENTER);
	}

	public void setControl(Component value)
	{		
		if(m_pPaneControl != null){
			// The old control is removed from the pane it was added to, and its listener dropped.
			m_pControlPane.remove(m_pPaneControl);
			m_pPaneControl.removeHierarchyBoundsListener(this);
		}
		m_pPaneControl = value;
		m_pPaneControl.setLocation(0,0);
		m_pControlPane.add(value,BorderLayout.CENTER);
		// Resizes of the control's ancestors also trigger Layout().
		m_pPaneControl.addHierarchyBoundsListener(this);
	}
	
}
