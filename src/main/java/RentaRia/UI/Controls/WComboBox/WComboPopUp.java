/*
 * Drop-down list shown under a WComboBox. The constructor copies the combo's items into a list
 * model, sizes the popup and registers itself as a key listener on the combo. Hovering highlights
 * a row; a left-button release or Enter sends the highlighted item to OnPopupItemSelected and
 * hides the popup, while Escape hides it without choosing. Keys arrive indirectly: the combo
 * forwards its text box's key events to its listeners, this popup among them. Once hidden, the
 * popup removes that listener and calls the combo's OnPopupClosed.
 */
package RentaRia.UI.Controls.WComboBox;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class WComboPopUp extends JPopupMenu implements MouseListener,MouseMotionListener,KeyListener,PopupMenuListener
{
    private WComboBox             m_pWComboBox  = null;
    private JList                 m_pList       = null;
    private DefaultListModel      m_pItems      = null;
    
    
    /// <summary>
    /// Default constructor.
    /// </summary>
    public WComboPopUp(WComboBox combo)
    {
        m_pWComboBox = combo;
        // This registration is undone in popupMenuWillBecomeInvisible; without that, every popup
        // ever opened would keep reacting to the combo's keys.
        combo.addKeyListener(this);
        
        m_pList = new JList();
        m_pItems = new DefaultListModel();
        // The model is a snapshot: items added to the combo while the popup is open do not appear.
        for(int i=0;i<combo.getItems().size();i++){
            WComboItem item = (WComboItem)combo.getItems().get(i);

        m_pItems.addElement(item);
        }

        m_pList.addMouseListener(this);
        m_pList.addMouseMotionListener(this);
        m_pList.setModel(m_pItems);
        m_pList.setFont(combo.getFont());
        // The list takes no focus, so keystrokes stay in the combo's text box.
        m_pList.setFocusable(false);


        // Calculate visible row count.
        if(m_pItems.size() > combo.getMaxVisibleItems()){
            m_pList.setVisibleRowCount(combo.getMaxVisibleItems());
        }
        else{
            m_pList.setVisibleRowCount(m_pItems.size());
        }

        JScrollPane listScrollPane = new JScrollPane(m_pList);
       
        listScrollPane.setBorder(null);


        // If content width is smaller than combo width, set popup width to combo width.
        if(m_pList.getPreferredScrollableViewportSize().width + 20 < combo.getWidth()){
            setPopupSize(combo.getWidth(),m_pList.getPreferredScrollableViewportSize().height + 6);
        }
        else{
            setPopupSize(m_pList.getPreferredScrollableViewportSize().width + 20,m_pList.getPreferredScrollableViewportSize().height + 6);
        }

        add(listScrollPane);
        
        setFocusable(false);
        addPopupMenuListener(this);
    }

    public void mouseClicked(MouseEvent e)
    {               
        
    }

    public void mouseEntered(MouseEvent e)
    {
        
    }

    public void mouseExited(MouseEvent e)
    {
        
    }

    public void mousePressed(MouseEvent e)
    {
        
    }

    public void mouseDragged(MouseEvent e)
    {
        
    }

    public void mouseMoved(MouseEvent e)
    {
        // Hovering moves the highlight; locationToIndex gives -1 only for an empty list.
        int index = m_pList.locationToIndex(e.getPoint());
        if(index > -1){
            m_pList.setSelectedIndex(index);
        }
    }
    
    public void mouseReleased(MouseEvent e)
    {
        // The comparison is exact, so a left release with a modifier key held, such as Shift, does
        // nothing.
        if(e.getModifiers() == MouseEvent.BUTTON1_MASK){
            // Select currently selected item.
            if(m_pList.getSelectedValue() != null){
                m_pWComboBox.OnPopupItemSelected((WComboItem)m_pList.getSelectedValue());
            }

            this.setVisible(false);
        }
    }

    
    public void keyTyped(KeyEvent e)
    {
        
    }

    public void keyPressed(KeyEvent e)
    {
        
    }

    public void keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_UP){
            // With no highlight the index is -1, so Up does nothing here, while Down below
            // computes 0 and highlights the first row.
            if(m_pList.getSelectedIndex() - 1 > -1){
               m_pList.setSelectedIndex(m_pList.getSelectedIndex() - 1);
            }
        }
        else if(e.getKeyCode() == KeyEvent.VK_DOWN){ // Down
            // Down stops at the last row.
            if(m_pList.getSelectedIndex()  + 1 < m_pItems.size()){
                m_pList.setSelectedIndex(m_pList.getSelectedIndex() + 1);
            }
        }
        else if(e.getKeyCode() == KeyEvent.VK_ESCAPE){ // ESC
            // Close popup.
            this.setVisible(false);
        }
        else if(e.getKeyCode() == KeyEvent.VK_ENTER && m_pList.getSelectedValue() != null) { // Enter
            // Select currently selected item.
            m_pWComboBox.OnPopupItemSelected((WComboItem)m_pList.getSelectedValue());
            
            this.setVisible(false);
        }
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        // Stop receiving the combo box key events once this popup is closed.
        m_pWComboBox.removeKeyListener(this);
        // OnPopupClosed is empty in WComboBox.
        m_pWComboBox.OnPopupClosed();
    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {
        
    }
}
