/*
 * Editable combo box built on WButtonEdit: a borderless JTextField fills the edit area, and the
 * button opens a WComboPopUp that lists the items. The '+' key also opens it when that option is
 * on. Key events from the text box are re-sent to the combo's own key listeners. An open popup is
 * one of those listeners, which is how arrow, Enter and Escape keys reach it while focus stays in
 * the text box. Picking an item in the popup calls back OnPopupItemSelected, which copies the
 * item's text into the box and records it as the selected item. Typing never changes the selected
 * item, so getText and getSelectedItem can disagree.
 */
package RentaRia.UI.Controls.WComboBox;

import RentaRia.UI.Controls.EditStyle;
import RentaRia.UI.Controls.WButtonEdit;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class WComboBox extends WButtonEdit implements FocusListener,KeyListener
{
    /**
     * Holds the displayed text; focus stays here even while the popup is open, because the popup's
     * list is not focusable.
     */
    private JTextField           m_pTextbox           = null;              
    /**
     * Upper limit on the popup's visible rows; it is read only when a popup is built, so a change
     * affects the next popup, not one already open.
     */
    private int	                 m_MaxVisibleItems    = 10;                          
    private WComboItems          m_pItems             = null;     
    /**
     * When true, typing '+' opens the popup instead of inserting the character.
     */
    private boolean              m_AcceptsAddKey      = true;
    private int                  m_EditStyle          = EditStyle.Editable;
    /**
     * Last item chosen through the popup or one of the select methods; null until then.
     */
    private WComboItem           m_pSelectedItem      = null;

    
    /// <summary>
    /// Default constructor.
    /// </summary>
    public WComboBox()
    {
        m_pItems = new WComboItems();
        
        m_pTextbox = new JTextField();
        m_pTextbox.setBorder(null);
        // The combo registers itself for the text box's events, so focus changes recolor the box
        // and key events can be forwarded.
        m_pTextbox.addFocusListener(this);
        m_pTextbox.addMouseListener(this);
        m_pTextbox.addMouseMotionListener(this);
        m_pTextbox.addKeyListener(this);
        add(m_pTextbox);
    }
    
    public void focusGained(FocusEvent e)
    {
        m_pTextbox.selectAll();
        // Selecting all lets typing replace the text; the third GetEditColor argument is true here
        // and false in focusLost, giving the focused and unfocused colors.
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(isReadOnly(),true,true));
        repaint();
    }

    public void focusLost(FocusEvent e)
    {
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(isReadOnly(),true,false));
        repaint();
    }

    public void keyTyped(KeyEvent e)
    {
        // Consuming '+' keeps the text field from inserting it, but the consumed event still
        // passes through the forwarding loop below.
        if(m_AcceptsAddKey){
            if(e.getKeyChar() == '+'){
                OnButtonClicked();

                e.consume();
            }
        }

        // Forward the key event from the text box to the listeners registered on this combo box.
        KeyListener[] listeners = this.getKeyListeners();
        for(int i=0;i<listeners.length;i++)
        {
            listeners[i].keyTyped(e);
        }   
    }

    public void keyPressed(KeyEvent e)
    {
        KeyListener[] listeners = this.getKeyListeners();
        for(int i=0;i<listeners.length;i++)
        {
            listeners[i].keyPressed(e);
        }     
    }

    /**
     * Forwarding keyReleased is what drives an open WComboPopUp, which moves its highlight and
     * handles Enter and Escape on release.
     */
    public void keyReleased(KeyEvent e)
    {
        KeyListener[] listeners = this.getKeyListeners();
        for(int i=0;i<listeners.length;i++)
        {
            listeners[i].keyReleased(e);
        }     
    }

    /// <summary>
    /// This method is called after pop-up item is selected from pop-up window.
    /// </summary>
    protected void OnPopupItemSelected(WComboItem selectedItem)
    {
        // A null item leaves both the text and the selection unchanged.
        if(selectedItem != null){
            m_pTextbox.setText(selectedItem.toString());

            m_pSelectedItem = selectedItem;
        }
    }

    /// <summary>
    /// This method is called when pop up window closes.
    /// </summary>
    protected void OnPopupClosed()
    {

    }

    /// <summary>
    /// Is called when control size has changed; lays out the text box in the edit area.
    /// </summary>
    protected void SizeChanged()
    {
        // getEditRect comes from WButtonEdit; the text box takes that whole area.
        m_pTextbox.setLocation(getEditRect().getLocation());
        m_pTextbox.setSize(getEditRect().getSize());
    }

    /// <summary>
    /// This method is called when button is clicked.
    /// </summary>
    protected void OnButtonClicked()
    {
        super.OnButtonClicked();
        
        // Focus is moved into the text box so its key events, and through forwarding the popup's
        // key handling, keep working while the popup shows.
        if (!m_pTextbox.hasFocus()) {
            m_pTextbox.grabFocus();
        }

        // A new popup is built on every click from the current items and is shown directly below
        // the combo.
        WComboPopUp m_pPopup = new WComboPopUp(this);
        m_pPopup.show(this,0,this.getHeight());
    }

    /// <summary>
    /// Selects the first combo item with the specified tag.
    /// </summary>
    /// <param name="itemTag">Tag object what to search.</param>
    public void SelectItemByTag(Object itemTag)
    {
        for(int i=0;i<getItems().size();i++){
            WComboItem item = (WComboItem)getItems().get(i);
            // equals is called on itemTag, so itemTag must be non-null whenever the list has
            // items; with no match, the selection and text stay as they were.
            if(itemTag.equals(item.getTag())){
                m_pSelectedItem = item;
                m_pTextbox.setText(item.getText());

                break;
            }
        }
    }

    /// <summary>
    /// Selects the first combo item with the specified text.
    /// </summary>
    /// <param name="text">Text to search.</param>
    public void SelectItemByText(String text)
    {
        for(int i=0;i<getItems().size();i++){
            WComboItem item = (WComboItem)getItems().get(i);
            // Only the first match counts: with items "A", "B", "A" and text "A", the item at
            // index 0 is selected.
            if(item.getText().equals(text)){
                m_pSelectedItem = item;
                m_pTextbox.setText(item.getText());

                break;
            }
        }
    }

    
    public WComboItem getSelectedItem()
    {
        return m_pSelectedItem;
    }


    public int getSelectedIndex()
    {
        // Returns -1 when the selected item was removed from the list after being picked;
        // WComboItem does not override equals, so matching is by identity.
        if(m_pSelectedItem != null && getItems().contains(m_pSelectedItem)){
            return getItems().indexOf(m_pSelectedItem);
        }

        return -1;
    }
    public void setSelectedIndex(int value)
    {
        // Out-of-range values are ignored, such as 3 on a three-item list or -1, so this cannot
        // clear the selection.
        if(value > -1 && value < getItems().size()){
            m_pSelectedItem = (WComboItem)getItems().get(value);

            m_pTextbox.setText(m_pSelectedItem.getText());
        }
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

    
    public int getMaxVisibleItems()
    {
        return m_MaxVisibleItems;
    }
    public void setMaxVisibleItems(int value)
    {
        if(m_MaxVisibleItems != value){
            m_MaxVisibleItems = value;
        }
    }


    public int getEditStyle()
    {
        return m_EditStyle;
    }
    public void setEditStyle(int value)
    {
        // isReadOnly reads m_EditStyle, so the field must be updated before setEditable below.
        if(m_EditStyle != value){
            m_EditStyle = value;

            switch(value)
            {
                default:

                    break;
            }
            // ReadOnly and Selectable styles take no typing.
            m_pTextbox.setEditable(!isReadOnly());
        }
    }


    public boolean getAcceptsAddKey()
    {
        return m_AcceptsAddKey;
    }
    public void setAcceptsAddKey(boolean value)
    {
        if(m_AcceptsAddKey != value){
            m_AcceptsAddKey = value;
        }
    }


    /**
     * Returns the live list, not a copy; changes show up in the next popup opened, since each
     * popup copies the items when it is built.
     */
    public WComboItems getItems()
    {
        return m_pItems;
    }

    public String getText()
    {        
        return m_pTextbox.getText();
    }
    /**
     * Setting the text leaves m_pSelectedItem as it was.
     */
    public void setText(String text)
    {
        m_pTextbox.setText(text);
    }

    private boolean isReadOnly()
    {
        // ReadOnly and Selectable count as read-only; every other value is editable.
        if(m_EditStyle == EditStyle.ReadOnly || m_EditStyle == EditStyle.Selectable){
            return true;
        }
        else{
            return false;
        }
    }


}
