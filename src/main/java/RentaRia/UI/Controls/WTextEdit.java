/*
 * Bordered single-line text edit: a JPanel holds a WEditBox_base inset by one pixel and paints a
 * one-pixel border around it. The border color comes from ViewStyle and depends on whether the
 * control is hot, meaning focus is inside it or the last recorded mouse point lies in its area.
 * Mouse events from both the panel and the inner box update that point. Focus events from the box
 * switch its background between the focused and unfocused colors. Text, alignment, read-only state
 * and selection are passed straight to the inner box.
 */
package RentaRia.UI.Controls;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Text edit control.
 */
public class WTextEdit extends JPanel implements FocusListener,MouseListener,MouseMotionListener
{
    private boolean                       m_UseStaticViewStyle  = true;
    /**
     * Supplies border and background colors; it is created first because the focus and read-only
     * handlers read it.
     */
    private ViewStyle                     m_ViewStyle           = null;

    private WEditBox_base                 m_pTextbox            = null;
    /**
     * (-1,-1) marks the pointer as outside; that point never lies inside the client rectangle.
     */
    private Point                         m_MousePos            = new Point(-1,-1);
    private int                           m_MouseModifiers      = 0;
    private String                        m_HittedObject        = "";
    private String                        m_PasswordChar        = "";

    // - Cached values ---------------
    private Dimension                     m_Size                = new Dimension(0,0);


    /// <summary>
    /// Default constructor.
    /// </summary>
    public WTextEdit()
    {
        m_ViewStyle = new ViewStyle();
        
        m_pTextbox = new WEditBox_base();
        m_pTextbox.setBorder(null);
        m_pTextbox.setEditType(WEditBox_base._EditType.Text);
        // Focus listeners go on the inner box, since that is what actually receives focus.
        m_pTextbox.addFocusListener(this);
        m_pTextbox.addMouseListener(this);
        m_pTextbox.addMouseMotionListener(this);
        add(m_pTextbox);

        // The panel also listens for the mouse, so the border area outside the inner box counts
        // for hot tracking.
        addMouseListener(this);
        addMouseMotionListener(this);
    }


    /**
     * This method is called when component needs to be repainted.
     * @param g
     */
    public void paintComponent(Graphics g)
    {
        if(m_Size != getSize()){
            m_Size = getSize();
            // The inner box is laid out before drawing so its bounds follow the panel size.
            SizeChanged();
        }
                
        Rectangle clientRect = new Rectangle(0,0,getSize().width,getSize().height);

        // The mouse test uses the last point stored by the mouse handlers, not the live pointer
        // position.
        boolean hot = Utils.ContainsFocus(this) || clientRect.contains(m_MousePos);
                                
        Draw((Graphics2D)g,hot);
    }

    /// <summary>
    /// Makes drawing.
    /// </summary>
    /// <param name="g">Graphics object what to use for drawing.</param>
    /// <param name="hot">If true then control is hot.</param>
    private void Draw(Graphics2D g,boolean hot)
    {                        
        // Width and height are reduced by 1 because drawing a rectangle of width w covers w+1
        // pixels: a 100x20 panel gets a rectangle over pixels 0..99 by 0..19.
        Rectangle clientRect = new Rectangle(0,0,getSize().width - 1,getSize().height - 1);
               
        g.setColor(m_ViewStyle.GetBorderColor(hot));
        g.draw(clientRect);                     
    }
    
    /// <summary>
    /// Is called when control size has changed; lays out the text box.
    /// </summary>
    protected void SizeChanged()
    {                        
        // The box is inset by one on each side to stay inside the border: a 100x20 panel gives
        // bounds 1,1,98,18, covering pixels 1..98.
        m_pTextbox.setBounds(new Rectangle(1,1,getWidth() - 2,getHeight() - 2));
    }

    public void focusGained(FocusEvent e)
    {
        // Selects all text on focus so typing replaces it.
        m_pTextbox.selectAll();
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(getReadOnly(),true,true));
        repaint();
    }

    public void focusLost(FocusEvent e)
    {
        // Unfocused color, with the same read-only and enabled arguments as focusGained.
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(getReadOnly(),true,false));
        repaint();
    }

    public void mouseClicked(MouseEvent e)
    {
        
    }

    public void mousePressed(MouseEvent e)
    {
        
    }

    public void mouseReleased(MouseEvent e)
    {
        m_MouseModifiers = 0;
        
        if(isEnabled()){
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        m_MousePos = e.getPoint();

        // Entering and leaving repaint so the border color follows the pointer.
        repaint();
    }

    public void mouseExited(MouseEvent e)
    {
        m_MousePos = new Point(-1,-1);
        
        repaint();
    }

    public void mouseDragged(MouseEvent e)
    {

    }

    public void mouseMoved(MouseEvent e)
    {
        // No repaint here; the new point takes effect on the next paint.
        m_MousePos = e.getPoint();
    }

    
    /// <summary>
    /// Gets text edit value.
    /// </summary>
    public String getText()
    {
        return m_pTextbox.getText();
    }

    /// <summary>
    /// Sets text edit value.
    /// </summary>
    public void setText(String value)
    {
        m_pTextbox.setText(value);
    }


    /// <summary>
    /// Gets or sets password char. It is only kept: the box is a plain text field and shows
    /// the text as typed.
    /// </summary>
    public String getPasswordChar()
    {
        return m_PasswordChar;
    }

    public void setPasswordChar(String value)
    {
        m_PasswordChar = value;
    }

    public int getTextAlign()
    {
        return m_pTextbox.getTextAlign();
    }
    public void setTextAlign(int value)
    {
        m_pTextbox.setTextAlign(value);
    }

    public boolean getReadOnly()
    {
        return m_pTextbox.getReadOnly();
    }
    public void setReadOnly(boolean value)
    {
        m_pTextbox.setReadOnly(value);
        // Recolors at once with the unfocused variant, passing the panel's current enabled state.
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(value,isEnabled(),false));
    }

    public int getSelectionStart()
    {
        return m_pTextbox.getSelectionStart();
    }
    public void setSelectionStart(int value)
    {
        m_pTextbox.setSelectionStart(value);
    }

    public int getSelectionEnd()
    {
        return m_pTextbox.getSelectionEnd();
    }
    public void setSelectionEnd(int value)
    {
        m_pTextbox.setSelectionEnd(value);
    }
}
