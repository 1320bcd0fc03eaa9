package RentaRia.UI.Control.WGrid;

import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;

/**
 * Represents Excel like table view.
 */
public class WGridTableView
{
    private WGridControl      m_pGrid         = null;
    private WGridTableView    m_pParentView   = null;
    private Row               m_pParentRow    = null; 
    private int               m_FirstVisibleRow  = 0;
    private Column            m_pActiveColumn = null;
    private Row               m_pActiveRow    = null;
    private WScrollBar        m_pVtScrollBar  = null;
    private WScrollBar        m_pHzScrollBar  = null;
    private int               m_PressedKeyCode   = 0;
    private WDragWindow       m_pDragWindow      = null;
    private boolean           m_Editable         = false;
    private Columns           m_pColumns         = null;
    private Rectangle         m_pBounds          = null;
    private WTextEditor       m_pActiveEditor = null;
    private Object            m_pTag          = null;

    private ArrayList         m_pRowInfos        = null;
    private ArrayList         m_pRows            = null;
    private ArrayList         m_pSelectedRows    = null;

    /**
     * Default constructor. 
     * @param grid Grid owner control.
     */
    public WGridTableView(WGridControl grid)
    {
        m_pGrid = grid;

        m_pColumns = new Columns();
        m_pBounds = new Rectangle(-1,-1,0,0);
        m_pRowInfos = new ArrayList();
        m_pSelectedRows = new ArrayList();

        m_pVtScrollBar = new WScrollBar(grid,true);
        m_pHzScrollBar = new WScrollBar(grid,false);

m_pRows = new ArrayList();
m_pRows.add(new String[]{"row 1;col 1","row 1;col 2","row 1;col 3"});
m_pRows.add(new String[]{"row 2;col 1","row 2;col 2","row 2;col 3"});
m_pRows.add(new String[]{"row 3;col 1","row 3;col 2","row 3;col 3"});
m_pRows.add(new String[]{"row 4;col 1","row 4;col 2","row 4;col 3"});
m_pRows.add(new String[]{"row 5;col 1","row 5;col 2","row 5;col 3"});
m_pRows.add(new String[]{"row 6;col 1","row 6;col 2","row 6;col 3"});
m_pRows.add(new String[]{"row 7;col 1","row 7;col 2","row 7;col 3"});
m_pRows.add(new String[]{"row 8;col 1","row 8;col 2","row 8;col 3"});
m_pRows.add(new String[]{"row 9;col 1","row 9;col 2","row 9;col 3"});
m_pRows.add(new String[]{"row 10;col 1","row 10;col 2","row 10;col 3"});
for(int i=0;i<m_pRows.size();i++){
    m_pRowInfos.add(new Row(m_pRows.get(i)));
}
    }


    private Image m_pGraphicsBuffer = null;

    /**
     * Paints table view.
     * @param g2 Graphics to paint on.
     */
    protected void Paint(Graphics2D g2)
    {
        if(m_pGraphicsBuffer != null){
            // Once a buffer exists it is blitted as is; any state change must null
            // m_pGraphicsBuffer (Calculate does, Repaint(false) does) or the old image keeps
            // showing.
            g2.drawImage(m_pGraphicsBuffer,getBounds().x,getBounds().y,m_pGrid);
            return;
        }
        // Create paint buffer.
        else{
            // The buffer is sized to the view bounds, so a change of bounds needs a new buffer;
            // setBounds goes through Calculate, which drops it.
            m_pGraphicsBuffer = m_pGrid.createImage(getBounds().width,getBounds().height);
            Graphics2D g = (Graphics2D)m_pGraphicsBuffer.getGraphics();

            // Translate to grid position.
            g.translate(-getBounds().x,-getBounds().y);
            // The incoming clip is in grid coordinates too, so it lines up with the translated
            // buffer graphics.
            g.setClip(g2.getClip());

            // Paint background.
                g.setColor(Color.WHITE);
                g.fill(getBounds());

            // Header and footer are painted before rows so the row clip set next can keep rows out
            // of both bands.
            PaintHeader(g);
            PaintFoother(g);

            // Paint rows.
            g.setClip(new Rectangle(getBounds().x,(int)getColumnsRect().getMaxY(),getBounds().width,getBounds().height - getColumnsRect().height - getFootherRect().height - m_pHzScrollBar.getBounds().height));
            // Rows before m_FirstVisibleRow are scrolled off; the loop stops at the first row
            // whose top is below the rows area.
            for(int i=m_FirstVisibleRow;i<m_pRowInfos.size();i++){
                Row rowInfo = (Row)m_pRowInfos.get(i);
                if(rowInfo.getBounds().y > getRowsRect().getMaxY()){
                    break;
                }
                PaintRow(g,rowInfo);
            }
            
            // Paint border.
            g.setClip(getBounds());
            // Border and scroll bars are painted last so rows and detail views can't draw over
            // them.
            g.setColor(ViewStyle.GetColorFromRgb(128,128,128));
            g.drawRect(getBounds().x,getBounds().y,getBounds().width - 1,getBounds().height - 1);

            // Paint scroll bars.
            m_pVtScrollBar.Paint(g);
            m_pHzScrollBar.Paint(g);

            g.dispose();

            g2.drawImage(m_pGraphicsBuffer,getBounds().x,getBounds().y,m_pGrid);
        }
    }

    /**
     * Forces repaint on this table view.
     */
    public void Repaint()
    {
        Repaint(true);
    }

    /**
     * Forces repaint on this table view
     * @param paintFromBuffer If true and we have prepaint buffer, view is painted from that prepaint buffer.
     */
    public void Repaint(boolean paintFromBuffer)
    {
        if(!paintFromBuffer){
            m_pGraphicsBuffer = null;
        }

        // Paints straight onto the grid's current Graphics, outside the normal paint cycle.
        Graphics2D g = (Graphics2D)m_pGrid.getGraphics();
        Paint(g);
        g.dispose();
    }

    /**
     * Paints table view header.
     * @param g Graphics to paint on.
     */
    private void PaintHeader(Graphics2D g)
    {   
        // Paint background.
        g.setColor(ViewStyle.GetColorFromRgb(212, 208, 200));
        // Fills the corner above the row indicator and master detail columns, the 40 px between
        // the view's left edge and m_ColumnsStartX.
        g.fillRect(getBounds().x,getBounds().y,m_ColumnsStartX - getBounds().x,getColumnsRect().height);

        g.setClip(getColumnsRect());
        // Paint background.
            g.setColor(ViewStyle.GetColorFromRgb(212,208,200));
            g.fill(getColumnsRect());
            // Border.
            g.setColor(ViewStyle.GetColorFromRgb(128,128,128));
            g.draw(getColumnsRect());

            // Paint columns.
            for(int i=0;i<m_pColumns.size();i++){
                Column col = (Column)m_pColumns.get(i);
                // Skips hidden columns and columns scrolled wholly out of the rows area on either
                // side.
                if(!col.getVisible() || col.getBounds().getMaxX() <= -1 || col.getBounds().x >= getRowsRect().getMaxX()){
                    continue;
                }

                // Paint column background and text.
                    g.setColor(ViewStyle.GetColorFromRgb(212,208,200));
                    g.fillRect(col.getBounds().x,col.getBounds().y,col.getBounds().width,col.getBounds().height);
                    g.setColor(Color.BLACK);
                    Paint.DrawText(g,col.getFont(),col.getText(),col.getBounds(),HorizontalAlignment.Center);

                PaintRaisedBorder(g,new Rectangle(col.getBounds().x,col.getBounds().y,col.getBounds().width,col.getBounds().height));
            }
        g.setClip(getBounds());
    }

    /**
     * Paints table view foother.
     * @param g Graphics to paint on.
     */
    private void PaintFoother(Graphics2D g)
    {
        // Paint background.
        g.setColor(ViewStyle.GetColorFromRgb(212,208,200));
        g.fill(getFootherRect());
            
        // Paint columns foother.
        for(int i=0;i<m_pColumns.size();i++){
            Column col = (Column)m_pColumns.get(i);
            // Columns with empty footer text get no text and no separator box, only the footer
            // background.
            if(!col.getVisible() || col.getBounds().getMaxX() <= -1 || col.getBounds().x >= getRowsRect().getMaxX() || col.getFootherText().length() == 0){
                continue;
            }

            // Paint foother text.
            g.setColor(Color.BLACK);
            // Text is inset 4 px on each side and 3 px top and bottom, inside the 2 px separator
            // box drawn below.
            Paint.DrawText(g,col.getFont(),col.getFootherText(),new Rectangle(col.getBounds().x + 4,getFootherRect().y + 3,col.getBounds().width - 8,getFootherRect().height - 6),col.getFootherTextAlign());
                                    
            // Paint foother text separators.
            g.setColor(ViewStyle.GetColorFromRgb(128,128,128));
            g.drawRect(col.getBounds().x + 2,getFootherRect().y + 2,col.getBounds().width - 4,getFootherRect().height - 6);
        }

        PaintRaisedBorder(g,new Rectangle(getFootherRect().x,getFootherRect().y,getFootherRect().width - 1,getFootherRect().height - 1));
    }

    /**
     * Paints specified row.
     * @param g Graphics.
     * @param rowInfo Row to paint.
     */
    private void PaintRow(Graphics2D g,Row rowInfo)
    {
        // The active row is matched by the hash code of its row source, not by Row identity.
        boolean rowIsActiveRow = (m_pActiveRow != null && rowInfo.getRowSource().hashCode() == m_pActiveRow.getRowSource().hashCode());
        boolean isSelectedRow = m_pSelectedRows.contains(rowInfo);
        int colX = 0;
        for(int i=0;i<m_pColumns.size();i++){
            Column col = (Column)m_pColumns.get(i);
            if(!col.getVisible() || col.getBounds().getMaxX() <= -1 || col.getBounds().x >= getRowsRect().getMaxX()){
                continue;
            }
            boolean isSelectedColumn = false;
            // Selected rows are filled with the selection colour except the active cell, which
            // keeps the normal background and gets the black focus frame below.
            if(isSelectedRow && (!rowIsActiveRow || m_pActiveColumn == null || !col.equals(m_pActiveColumn))){
                g.setColor(ViewStyle.GetColorFromRgb(64,56,181));
                g.fillRect(col.getBounds().x,rowInfo.getY(),col.getBounds().width,rowInfo.getRowHeight());
                isSelectedColumn = true;
            }
            else{
                // Paint normal odd row.
                int rowIndex = m_pRows.indexOf(rowInfo.getRowSource());
                // Odd data indices (by position in m_pRows) get a light grey band; a source not
                // found gives -1, which also counts as odd.
                if(rowIndex/2.0 != Math.floor(rowIndex/2.0)){
                    g.setColor(ViewStyle.GetColorFromRgb(245,245,245));
                }
                // Paint normal even row.
                else{
                    g.setColor(Color.WHITE);
                }
                g.fillRect(col.getBounds().x,rowInfo.getY(),col.getBounds().width,rowInfo.getRowHeight());
            }
        
            
            // Paint cell value.
            WTextEditor ed = new WTextEditor();
            // Cell values are read by column position i, counting hidden columns too.
            ed.Paint(g,rowInfo.GetValue(i),new Rectangle(col.getBounds().x,rowInfo.getY(),col.getBounds().width,rowInfo.getRowHeight()),isSelectedColumn);

            // Paint cell border.
            g.setColor(ViewStyle.GetColorFromRgb(128, 128, 128));
            g.drawRect(col.getBounds().x, rowInfo.getY(), col.getBounds().width, rowInfo.getRowHeight());
        }

        // The focus frame is drawn after all cells so neighbouring cell borders can't cover it.
        if(rowIsActiveRow && m_pActiveColumn != null){
            g.setColor(Color.BLACK);
            g.drawRect(m_pActiveColumn.getBounds().x + 1,rowInfo.getY() + 1,m_pActiveColumn.getBounds().width - 2,rowInfo.getRowHeight() - 2);
        }

        // Paint row indicator.
        g.setColor(ViewStyle.GetColorFromRgb(212, 208, 200));
        // Row indicator strip: 20 px at the view's left edge, the same height as the row including
        // any expanded detail view.
        g.fillRect(getBounds().x,rowInfo.getBounds().y,20,rowInfo.getBounds().height);
        PaintRaisedBorder(g,new Rectangle(getBounds().x,rowInfo.getBounds().y,20,rowInfo.getBounds().height));

        // Paint master detail indicator.
        g.setColor(Color.WHITE);
        // The master detail strip is the next 20 px (x + 20 to x + 40); mouse presses in that
        // range toggle the row.
        g.fillRect(getMasterDetailRect().x,rowInfo.getBounds().y,20,rowInfo.getBounds().height);

        // Paint expand button.

        if(rowInfo.getDetailView() == null){
            g.setColor(ViewStyle.GetColorFromRgb(128,128,128));
            g.drawRect(getMasterDetailRect().x + 5,rowInfo.getBounds().y + 5,10,10);
            g.drawLine(getMasterDetailRect().x + 8,rowInfo.getBounds().y + 10,getMasterDetailRect().x + 12,rowInfo.getBounds().y + 10);
            g.drawLine(getMasterDetailRect().x + 10,rowInfo.getBounds().y + 8,getMasterDetailRect().x + 10,rowInfo.getBounds().y + 12);
        }
        // Paint collapse button.
        else{
            g.setColor(ViewStyle.GetColorFromRgb(128,128,128));
            g.drawRect(getMasterDetailRect().x + 5,rowInfo.getBounds().y + 5,10,10);
            g.drawLine(getMasterDetailRect().x + 8,rowInfo.getBounds().y + 10,getMasterDetailRect().x + 12,rowInfo.getBounds().y + 10);
        }
        PaintRaisedBorder(g,new Rectangle(getMasterDetailRect().x,rowInfo.getBounds().y,20,rowInfo.getBounds().height));
        // Paint inside w/detail grid edit window.
        if(rowInfo.getDetailView() != null){
            // The detail view paints into the same Graphics, within the space that Calculate added
            // to this row's height.
            rowInfo.getDetailView().Paint(g);
        }
    }

    /**
     * Paints raised end frame border.
     * Note: use original rect sizes without fixes, for example don't decrease height and width, function does that internally.
     * @param g Graphics to paint on.
     * @param rect Border rectangle.
     */
    private void PaintRaisedBorder(Graphics2D g,Rectangle rect)
    {
        // Border.
        g.setColor(ViewStyle.GetColorFromRgb(128, 128, 128));
        g.draw(rect);
        // Raised lines.
        g.setColor(Color.WHITE);
        // The white highlight is set in by 1 px on the top and left edges, giving the raised look
        // against the grey outline.
        g.drawLine(rect.x + 1,rect.y + 1,rect.x + rect.width - 2,rect.y + 1);
        g.drawLine(rect.x + 1,rect.y + 1,rect.x + 1,rect.y + rect.height - 2);
    }

    /**
     * Repaints specified row.
     * @param rowInfo Row to repaint.
     */
    private void RepaintRow(Row rowInfo)
    {
        // Right and Left before any row is selected move only the active column.
        if(rowInfo == null){
            return;
        }

        // The row is painted both into the buffer and onto the screen, so a later buffered repaint
        // shows the same state.
        if(m_pGraphicsBuffer != null){
            Graphics2D g = (Graphics2D)m_pGraphicsBuffer.getGraphics();
            // Translate to grid position.
            g.translate(-getBounds().x,-getBounds().y);     
            // The clip keeps a row partly past the rows area out of the header and footer.
            g.setClip(getRowsRect());
            PaintRow(g,rowInfo);
            g.dispose();
        }
        Graphics2D g = (Graphics2D)m_pGrid.getGraphics();
        g.setClip(getRowsRect());
        PaintRow(g,rowInfo);
        g.dispose();
    }

    /**
     * Keyboard key typed for table view.
     * @param e Key event.
     */
    protected void Process_keyTyped(KeyEvent e)
    {
    }

    /**
     * Keyboard key pressed for table view.
     * @param e Key event.
     */
    protected void Process_keyPressed(KeyEvent e)
    {
        // Only the last pressed key is kept; the wheel handler treats Shift as held while this
        // equals VK_SHIFT, and key release resets it.
        m_PressedKeyCode = e.getKeyCode();
    }

    /**
     * Keyboard key released for table view.
     * @param e Key event.
     */
    protected void Process_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            MoveNext();
        }
        // Move down.
        else if(e.getKeyCode() == KeyEvent.VK_DOWN){
            // Move to detail grid view.
            if(m_pActiveRow != null && m_pActiveRow.getDetailView() != null){
                m_pActiveRow.getDetailView().SelectNextRow();
            }
            // Move to parent view.
            else if(m_pActiveRow != null && m_pParentView != null && m_pRowInfos.indexOf(m_pActiveRow) == (m_pRowInfos.size()-1)){
                m_pParentView.SelectRow(m_pParentRow,null,false);
                m_pParentView.SelectNextRow();
            }
            else{
                SelectNextRow();
            }
        }
        // Move up.
        else if(e.getKeyCode() == KeyEvent.VK_UP){
            // Move to parent view.
            if(m_pRowInfos.indexOf(m_pActiveRow) == 0 && m_pParentView != null && m_pParentRow != null){
                m_pParentView.SelectRow(m_pParentRow,null,false);
            }
            else{
                SelectPreviousRow();
                // Move to detail grid view.
                if(m_pActiveRow != null && m_pActiveRow.getDetailView() != null){
                    m_pActiveRow.getDetailView().SelectLastVisibleRow();
                }                
            }
        }
        // Move right.
        else if(e.getKeyCode() == KeyEvent.VK_RIGHT){
            // With no active column, indexOf is -1, so Right selects column 0.
            if(m_pColumns.indexOf(m_pActiveColumn) < m_pColumns.size() - 1){
                m_pActiveColumn = (Column)m_pColumns.get(m_pColumns.indexOf(m_pActiveColumn) + 1);
                RepaintRow(m_pActiveRow);
            }
        }
        // Move left.
        else if(e.getKeyCode() == KeyEvent.VK_LEFT){
            // Left stops at column 0; with no active column nothing happens.
            if(m_pColumns.indexOf(m_pActiveColumn) > 0){
                m_pActiveColumn = (Column)m_pColumns.get(m_pColumns.indexOf(m_pActiveColumn) - 1);
                RepaintRow(m_pActiveRow);
            }
        }

        m_PressedKeyCode = 0;
    }

    /**
     * Mouse button pressed.
     * @param e Mouse event.
     */
    protected void Process_mousePressed(MouseEvent e)
    {
        if(!m_pGrid.hasFocus()){
            m_pGrid.grabFocus();
        }

        // Mouse pressed on master detail area.
        if(e.getPoint().x > getBounds().x + 20 && e.getPoint().x < getBounds().x + 40){
            for(int i=m_FirstVisibleRow;i<m_pRowInfos.size();i++){
                Row rowInfo = (Row)m_pRowInfos.get(i);
                if(e.getPoint().y > rowInfo.getBounds().y && e.getPoint().y < rowInfo.getBounds().getMaxY()){
                    SelectRow(rowInfo,m_pActiveColumn,true);           
                    ToggleRow(rowInfo);
                    break;
                }
            }

            // A press in the strip never goes on to column resize, scroll bar or cell handling.
            return;
        }

        // Mouse ever entered on column.
        Column mouseCol = GetColumnFromPoint(e.getPoint());

            // The drag window is placed in screen coordinates, so the grid's on-screen location is
            // added to the event point.
            int x = m_pGrid.getLocationOnScreen().x + e.getPoint().x;
            int y = m_pGrid.getLocationOnScreen().y + getColumnsRect().y;
            // Resize of the column starterd.
            if(mouseCol != null && e.getPoint().getX() >= mouseCol.getBounds().getMaxX() - 3 && e.getPoint().getX() <= mouseCol.getBounds().getMaxX()){
                m_pDragWindow = new WDragWindow(m_pGrid);
                m_pDragWindow.setTag(mouseCol);
                // The drag line is 1 px wide and spans the view height minus the horizontal scroll
                // bar.
                m_pDragWindow.Show(x,y,1,getBounds().height - m_pHzScrollBar.getBounds().height,Color.BLACK);

                // force focus to this view.
                m_pGrid.m_pFocusedView = this;

                return;
            }
        

        // Mouse ever entered over vertical scroll bar.
        if(m_pVtScrollBar.getBounds().contains(e.getPoint())){
            m_pVtScrollBar.Process_mousePressed(e);
            return;
        }
        // Mouse ever entered over horizontal scroll bar.
        if(m_pHzScrollBar.getBounds().contains(e.getPoint())){
            m_pHzScrollBar.Process_mousePressed(e);
            return;
        }

        // Mouse isn't over rows area.
        if(!getRowsRect().contains(e.getPoint())){
            return;
        }

        // Mouse entered over row cells.
        
        Row hittedRow = GetRowFromPoint(e.getPoint());
        // Column borders are exclusive, so a press exactly on an edge leaves hittedCellColumn
        // null.
        Column hittedCellColumn = null;
            for(int i=0;i<m_pColumns.size();i++){
                                Column col = (Column)m_pColumns.get(i);
                if(e.getPoint().x > col.getBounds().x && e.getPoint().x < col.getBounds().getMaxX()){
                    hittedCellColumn = col;
                }
            }
        

        //--- Shift key down, select multiple rows.
        if(hittedRow != null && e.isShiftDown()){
            // Shift extends from the active row; with no active row only the hit row is selected.
            if(m_pActiveRow != null){
                SelectRows(m_pActiveRow,hittedRow);
            }
            else{
                SelectRows(hittedRow,hittedRow);
            }
            Repaint(false);
        }
        //--- Control key down, select current row too
        else if(hittedRow != null && e.isControlDown()){
            ToggleRowSelection(hittedRow);
            // Repaint.
            RepaintRow(hittedRow);
        }
        //--- Single click.
        else{
                // A single click with no change of row or column does nothing, so the editor isn't
                // recreated on repeat clicks.
                boolean rowChanged = (hittedRow != m_pActiveRow);
                 
            // Active row will be changed.
                if(hittedRow != null && (m_pActiveColumn != hittedCellColumn || rowChanged)){
                    // Select row.
                    SelectRow(hittedRow,hittedCellColumn,true);

                    // Show editor for current cell, on the row that is active now.
                    if(hittedCellColumn != null){
                        ShowEditor(hittedCellColumn);
                    }
                }
            
            // force focus to this view.
            m_pGrid.m_pFocusedView = this;
        }
    }

    /**
     * Mouse button released.
     * @param e Mouse event.
     */
    protected void Process_mouseReleased(MouseEvent e)
    {
        // If dragging, end drag.
        if(m_pDragWindow != null){
            Column col = (Column)m_pDragWindow.getTag();
            int x = m_pGrid.getLocationOnScreen().x + e.getPoint().x;
            // Calculate X position of left edge of column.
            int colX = m_pGrid.getLocationOnScreen().x + col.getBounds().x;
            // Now calculate width, remove col X from current mouse position (that gives width).
            int width = x - colX;
            // Don't allow col narrowing under width 1px.
            if(width > 0){
                col.setWidth(width);
                Calculate();
                Repaint();
            }

            // The drag window is always disposed, even when the width is rejected, so the next
            // press starts a new drag.
            m_pDragWindow.dispose();
            m_pDragWindow = null;
            return;
        }

        // Mouse up in scroll bars.
        if(m_pVtScrollBar.getBounds().contains(e.getPoint())){
            m_pVtScrollBar.Process_mouseReleased(e);
        }
        if(m_pHzScrollBar.getBounds().contains(e.getPoint())){
            m_pHzScrollBar.Process_mouseReleased(e);
        }
    }
    
    /**
     * Mouse pointer entered in table view.
     * @param e Mouse event.
     */
    protected void Process_mouseEntered(MouseEvent e)
    {
    }

    /**
     * Mouse pointer left table view.
     * @param e Mouse event.
     */
    protected void Process_mouseExited(MouseEvent e)
    {
        m_pVtScrollBar.Process_mouseExited(e);
    }

    /**
     * Mouse wheel was moved.
     * @param e Mouse wheel event.
     */
    protected void Process_mouseWheelMoved(MouseWheelEvent e)
    {
        // Shift is down, do horizontal scrolling.
        if(m_PressedKeyCode == KeyEvent.VK_SHIFT){
            // Up, scroll left.
            if(e.getUnitsToScroll() < 0){
                if(m_pHzScrollBar.getPosition() > m_pHzScrollBar.getMinimum()){
                    // The position may step past the minimum by up to 4; clamping is left to the
                    // scroll bar.
                    m_pHzScrollBar.setPosition(m_pHzScrollBar.getPosition() - 5);
                    Calculate();
                    Repaint();
                }
            }
            // Down, scroll right.
            else{
                if(m_pHzScrollBar.getPosition() < m_pHzScrollBar.getMaximum()){
                    m_pHzScrollBar.setPosition(m_pHzScrollBar.getPosition() + 5);
                    Calculate();
                    Repaint();
                }
            }
            return;
        }

        // Up, scroll up.
        if(e.getUnitsToScroll() < 0){
            if(m_pVtScrollBar.getPosition() > m_pVtScrollBar.getMinimum()){
                m_pVtScrollBar.setPosition(m_pVtScrollBar.getPosition() - 1);
                // Vertical scroll is one row per notch; the scroll bar position is used directly
                // as the first visible row index.
                m_FirstVisibleRow = m_pVtScrollBar.getPosition();
                Calculate();
                Repaint();
            }
        }
        // Down, scroll down.
        else{
            if(m_pVtScrollBar.getPosition() < m_pVtScrollBar.getMaximum()){
                m_pVtScrollBar.setPosition(m_pVtScrollBar.getPosition() + 1);
                m_FirstVisibleRow = m_pVtScrollBar.getPosition();
                Calculate();
                Repaint();
            }
        }
    }
    
    /**
     * Mouse pointer moved over table view.
     * @param e Mouse event.
     */
    protected void Process_mouseMoved(MouseEvent e)
    {
        if(m_pDragWindow != null){
            // While a column resize drag is active, hover effects and cursor changes are off.
            return;
        }

        // Mouse over vertical scroll bar area.
        if(m_pVtScrollBar.getBounds().contains(e.getPoint())){
            m_pVtScrollBar.Process_mouseMoved(e);
        }
        else if(m_pVtScrollBar.IsMouseActive()){
            m_pVtScrollBar.Process_mouseExited(null);
        }
        // Mouse over horizontal scroll bar area.
        if(m_pHzScrollBar.getBounds().contains(e.getPoint())){
            m_pHzScrollBar.Process_mouseMoved(e);
        }
        else if(m_pHzScrollBar.IsMouseActive()){
            m_pHzScrollBar.Process_mouseExited(null);
        }

        // Mouse wants to resize header/foother column size.
        m_pGrid.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        int x = m_pGrid.getLocationOnScreen().x + e.getPoint().x;
        int y = m_pGrid.getLocationOnScreen().y + getColumnsRect().y;
        Column mouseCol = GetColumnFromPoint(e.getPoint());
        if(mouseCol != null && e.getPoint().getX() >= mouseCol.getBounds().getMaxX() - 3 && e.getPoint().getX() <= mouseCol.getBounds().getMaxX()){
                m_pGrid.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        }
    }

    /**
     * Mouse click or double click.
     * @param e Mouse event.
     */
    protected void Process_mouseClicked(MouseEvent e)
    {
        // Mouse ever entered over vertical scroll bar.
        if(m_pVtScrollBar.getBounds().contains(e.getPoint())){
            m_pVtScrollBar.Process_mouseClicked(e);
            // The scroll bar may change its position on a click, so the first visible row is read
            // back from it after handling.
            m_FirstVisibleRow = m_pVtScrollBar.getPosition();
            Calculate();
            Repaint();
        }
        // Mouse ever entered over horizontal scroll bar.
        else if(m_pHzScrollBar.getBounds().contains(e.getPoint())){
            m_pHzScrollBar.Process_mouseClicked(e);
            Calculate();
            Repaint();
        }
    }

    /**
     * Mouse is draged over grid.
     * @param e Mouse event.
     */
    protected void Process_mouseDragged(MouseEvent e)
    {
        if(m_pDragWindow != null){
            m_pDragWindow.UpdatePosition(
                m_pGrid.getLocationOnScreen().x + e.getPoint().x,
                m_pGrid.getLocationOnScreen().y + getColumnsRect().y
            );
        }
    }

    private int m_ColumnsStartX = 0;
    /**
     * Does base size calculating for all table view.
     */
    private void Calculate()
    {
        // invalidate anyway paint buffer.
        m_pGraphicsBuffer = null;

        // Hide active row.
        if(m_pActiveRow != null){
            m_pActiveRow.Hide();
        }

        int colsHeight = CalculateColumnsHeight();
        // Columns start 40 px in, after the 20 px row indicator and 20 px master detail strips.
        m_ColumnsStartX = getBounds().x + 40;

        // Calculate horizontal scrollbar.
            int colsWidth = 0;
            int colX = m_ColumnsStartX;
            for(int i=0;i<m_pColumns.size();i++){
                Column col = (Column)m_pColumns.get(i);
                if(col.getVisible()){
                    // Column x is moved left by the horizontal scroll position, so scrolled-off
                    // columns get negative bounds and are skipped when painting.
                    col.setBounds(new Rectangle(colX - m_pHzScrollBar.getPosition(),getBounds().y,col.getWidth(),colsHeight));
                    colsWidth += col.getWidth();
                    colX += col.getWidth();
                }
            }
        

        // Calculate visible rows.
        int rowY = getBounds().y + colsHeight;
        for(int i=0;i<m_pRowInfos.size();i++){
            Row rowInfo = (Row)m_pRowInfos.get(i);
            // Row is at or after first visible row.
            if(i >= m_FirstVisibleRow){
                // This row and future rows aren't visible, hide rows.
                if(rowY >= getRowsRect().getMaxY()){
                    rowInfo.Hide();
                }
                // Row is visible, set row height and bounds.
                else{
                    rowInfo.setRowHeight(CalculateRowHeight(rowInfo));
                    // Row width spans all visible columns: colX minus the start x, e.g. 3 columns
                    // of 70 px give 210.
                    rowInfo.setBounds(new Rectangle(m_ColumnsStartX,rowY,colX - m_ColumnsStartX,CalculateRowHeight(rowInfo)));

                    // Calculate master detail grid view
                    if(rowInfo.getDetailView() != null){
                        // The detail view gets all space from just below the row to the rows area
                        // bottom, then AutoSize shrinks it to its content.
                        int maxSize = (int)getRowsRect().getMaxY() - (int)rowInfo.getBounds().getY() - rowInfo.getRowHeight();
                        // A row strip that reaches the rows area bottom leaves its detail view no
                        // room: it is hidden, as Row.Hide does.
                        if(maxSize < 1){
                            rowInfo.getDetailView().setBounds(new Rectangle(-1,-1,1,1));
                        }
                        else{
                            rowInfo.getDetailView().setBounds(
                                new Rectangle(rowInfo.getBounds().x,
                                              rowInfo.getBounds().y + rowInfo.getRowHeight(),
                                              getBounds().width - m_pVtScrollBar.getBounds().width - 40,
                                              maxSize
                                )
                            );
                        }
                        rowInfo.getDetailView().AutoSize();
                        // The row's height grows to include its detail view, so later rows move
                        // down by that much.
                        rowInfo.setBounds(
                            new Rectangle(rowInfo.getBounds().x,
                                          rowInfo.getBounds().y,
                                          rowInfo.getBounds().width,
                                          rowInfo.getRowHeight() + rowInfo.getDetailView().getBounds().height
                            )
                        );
                    }
                }    
            }
            // Row wasn't visible, hide it
            else{
                rowInfo.Hide();
            }
            // Hidden rows add their hidden bounds height here, so rowY depends on what Hide sets.
            rowY += rowInfo.getBounds().height;
        }

        // Calculate vertical scroll bar.
            // If we have no scrolling, hide scroll bar.
            if(m_FirstVisibleRow == 0 && rowY < getRowsRect().getMaxY()){
                // A bounds of (-1,-1,0,0) means hidden; its width of 0 then drops out of the area
                // sums using the bar width.
                m_pVtScrollBar.setBounds(new Rectangle(-1,-1,0,0));
            }
            // Set up scroll bar.
            else{
                m_pVtScrollBar.setBounds(new Rectangle((int)getBounds().getMaxX() - 20,getBounds().y,20,getBounds().height));
                    m_pVtScrollBar.setMaximum(9);
            }

        // Calculate horizontal scroll bar.
            // If we have no horizontal scrolling, hide scroll bar.
            if(colsWidth < getRowsRect().width){
                m_pHzScrollBar.setBounds(new Rectangle(-1,-1,0,0));
            }
            // Set up scroll bar.
            else{
                // The horizontal bar is 17 px tall at the bottom, leaving 20 px on the right for
                // the vertical bar.
                m_pHzScrollBar.setBounds(new Rectangle(getBounds().x,(int)getBounds().getMaxY() - 18,getBounds().width - 20,17));
                // Calculate maxi mum.
                // Column with - visible area width + scroll button width(20).
                m_pHzScrollBar.setMaximum(colsWidth - getRowsRect().width + 20);
            }
        
    }

    /**
     * This function is needed for detail grid tab view.
     */
    protected void AutoSize()
    {
        // Last row ends before grid end, plus we have no scrolling on this grid, we can resize whole tab control and
        // prevent showing empty area between last row and grid end.
        Row rowInfo = (Row)m_pRowInfos.get(m_pRowInfos.size() - 1);
        // Shrinks only when not scrolled, the last row is laid out (y > -1) and it ends above the
        // rows area bottom.
        if(m_FirstVisibleRow == 0 && rowInfo.getBounds().y > -1 && rowInfo.getBounds().getMaxY() < getRowsRect().getMaxY()){
            // The shrink amount is measured from the last row's top plus one row height, leaving
            // no empty space below it.
            int size = (int)getRowsRect().getMaxY() - (int)rowInfo.getBounds().getY() - rowInfo.getRowHeight();
            // setBounds runs Calculate again, which lays out rows in the smaller area.
            setBounds(new Rectangle(m_pBounds.x,m_pBounds.y,m_pBounds.width,m_pBounds.height - size));
        }
    }

    /**
     * Calculates columns view height.
     * @return Returns columns view height.
     */
    private int CalculateColumnsHeight()
    {
        return 20;
    }

    /**
     * Calculates row view height.
     * @param rowInfo Row which height to calculate.
     * @return Returns row view height.
     */
    private int CalculateRowHeight(Row rowInfo)
    {
        return 19;
    }

    /**
     * Unselects all rows.
     */
    protected void UnSelect()
    {
        // Remove active row selection
        if(m_pActiveRow != null){
            // The field is cleared before the repaint so the row is no longer painted as active.
            Row activeRow = m_pActiveRow;
            m_pActiveRow = null;
            RepaintRow(activeRow);
        }

        // Remove all selected rows.
        ArrayList selectedRows = (ArrayList)m_pSelectedRows.clone();
        m_pSelectedRows.clear();
        for(int i=0;i<selectedRows.size();i++){
            Row row = (Row)selectedRows.get(i);
            RepaintRow(row);
        }
    }

    /**
     * Sets selected row.
     * @param rowInfo Row to select.
     * @param col Column of Selected row.
     * @param clearSelection Specifies if previous selections will be cleared.
     */
    private void SelectRow(Row rowInfo,Column col,boolean clearSelection)
    {
        // Row already selected. Do nothing
        if(m_pActiveRow == rowInfo && m_pActiveColumn == col){
            return;
        }

        // There is focused grid that isn't this, clear that focused grid selections.
        if(m_pGrid.m_pFocusedView != null && !m_pGrid.m_pFocusedView.equals(this)){
            // Only one view in the grid keeps a selection; selecting here clears the previously
            // focused view.
            m_pGrid.m_pFocusedView.UnSelect();
        }

        // Clear previous selection.
        if(clearSelection){
            ArrayList selectedRows = (ArrayList)m_pSelectedRows.clone();
            m_pSelectedRows.clear();
            for(int i=0;i<selectedRows.size();i++){
                Row row = (Row)selectedRows.get(i);
                RepaintRow(row);
            }
        }

        // Invalidate current active row, because it losts it's selection.
        if(m_pActiveRow != null && m_pActiveRow.getBounds().x > -1){
            Row oldRow = m_pActiveRow;
            m_pActiveRow = null;// Must set active row to null before repainting, otherwise it is painted as active.
            RepaintRow(oldRow);
        }

        // A null column keeps the current active column.
        if(col != null){
            m_pActiveColumn = col;
        }

        // Set this the focused grid.
        m_pGrid.m_pFocusedView = this;
            
        // Set new active row.
        m_pActiveRow = rowInfo;
        // A row that SelectRows has added already isn't added twice.
        if(!m_pSelectedRows.contains(m_pActiveRow)){
            m_pSelectedRows.add(m_pActiveRow);
        }

        // Row is not visible, scroll down.
        if(getRowsRect().getMaxY() < m_pActiveRow.getBounds().getMaxY()){
            // Scrolls one row at a time, recalculating each step, until the row's bottom fits; a
            // row taller than the rows area would never fit.
            while(getRowsRect().getMaxY() < m_pActiveRow.getBounds().getMaxY()){
                m_pVtScrollBar.setPosition(m_pVtScrollBar.getPosition() + 1);
                m_FirstVisibleRow = m_pVtScrollBar.getPosition();
                Calculate();
            }
            Repaint();
        }
        // Row is already visible.
        else{
            RepaintRow(m_pActiveRow);
        }           
    }

    /**
     * Selects first visible row.
     */
    private void SelectFirstVisibleRow()
    {
        // Needs m_FirstVisibleRow to be a valid index.
        SelectRow((Row)m_pRowInfos.get(m_FirstVisibleRow),m_pActiveColumn,true);
    }

    /**
     * Selects last visible row.
     */
    private void SelectLastVisibleRow()
    {
        Row lastVisibleRow = null;
        for(int i=m_FirstVisibleRow;i<m_pRowInfos.size();i++){
            Row rowInfo = (Row)m_pRowInfos.get(i);
            // Picks the last row whose bottom fits fully; if none fits, null is passed to
            // SelectRow, which can fail on it.
            if(rowInfo.getRowBounds().getMaxY() <= getRowsRect().getMaxY()){
                lastVisibleRow = rowInfo;
            }
            else{
                break;
            }
        }
        SelectRow(lastVisibleRow,m_pActiveColumn,true);
    }

    /**
     * Selects next row.
     */
    private void SelectNextRow()
    {
        // Go to next row.
        if(m_pRowInfos.indexOf(m_pActiveRow) < m_pRowInfos.size() - 1){
            Row rowInfo = (Row)m_pRowInfos.get(m_pRowInfos.indexOf(m_pActiveRow) + 1);
            // Next row visible, select it.
            if(rowInfo.getBounds().x > -1){
                SelectRow(rowInfo,m_pActiveColumn,true);
            }
            // Next row not visible, scroll down.
            else{
                // The view is scrolled one row before selecting, so SelectRow sees the new first
                // visible row.
                m_pVtScrollBar.setPosition(m_pVtScrollBar.getPosition() + 1);
                m_FirstVisibleRow = m_pVtScrollBar.getPosition();
                SelectRow(rowInfo,m_pActiveColumn,true);
                Calculate();
                Repaint();
            }
        }
    }

    /**
     * Selects previous row.
     */
    private void SelectPreviousRow()
    {
        // Go to previous row.
        if(m_pRowInfos.indexOf(m_pActiveRow) > 0 && m_pRowInfos.indexOf(m_pActiveRow) > m_FirstVisibleRow){
            SelectRow((Row)m_pRowInfos.get(m_pRowInfos.indexOf(m_pActiveRow) - 1),m_pActiveColumn,true);
        }
        // Scroll up.
        else if(m_FirstVisibleRow > 0){
            m_pVtScrollBar.setPosition(m_pVtScrollBar.getPosition() - 1);
            m_FirstVisibleRow = m_pVtScrollBar.getPosition();
            SelectRow((Row)m_pRowInfos.get(m_FirstVisibleRow),m_pActiveColumn,true);
            Calculate();
            Repaint(); 
        }
    }

    /**
     * Selects multiply rows between 2 row.
     * @param startRow First row.
     * @param endRow Last row.
     */
    private void SelectRows(Row startRow,Row endRow)
    {
        // Clear current selection.
        m_pSelectedRows.clear();

        // Both rows are same.
        if(m_pRowInfos.indexOf(startRow) == m_pRowInfos.indexOf(endRow)){
            // Start and end given in either order select the same inclusive range.
            m_pSelectedRows.add(startRow);
        }
        // Bettween two rows.
        else{
            // Select from startRow to endRow.
            if(m_pRowInfos.indexOf(startRow) < m_pRowInfos.indexOf(endRow)){
                for(int i=m_pRowInfos.indexOf(startRow);i<=m_pRowInfos.indexOf(endRow);i++){
                    m_pSelectedRows.add((Row)m_pRowInfos.get(i));
                }
            }
            // Select from endRow to startRow.
            else{
                for(int i=m_pRowInfos.indexOf(endRow);i<=m_pRowInfos.indexOf(startRow);i++){
                    m_pSelectedRows.add((Row)m_pRowInfos.get(i));
                }
            }
        }

        // Set endRow active.
        SelectRow(endRow,m_pActiveColumn,false);
    }

    /**
     * Selects or unselects a row.
     * @param rowInfo Row for selecting or unselecting.
     * @return Returns true if row selected or false if row unselected.
     */
    private boolean ToggleRowSelection(Row rowInfo)
    {
        // Unselect row.
        if(m_pSelectedRows.contains(rowInfo)){
            m_pSelectedRows.remove(rowInfo);
            // Deselecting the active row also clears it, so it isn't painted as active.
            if(rowInfo.equals(m_pActiveRow)){
                m_pActiveRow = null;
            }

            return false;
        }
        // Select row.
        else{
            SelectRow(rowInfo,m_pActiveColumn,false);

            return true;
        }
    }

    /**
     * Gets grid column that is placed on specified point.
     * @param pt Point where to get column.
     * @return Returns grid column from specified point. Return null if no column on specified point.
     */
    private Column GetColumnFromPoint(Point pt)
    {
        // Find point column.
            for(int i=0;i<m_pColumns.size();i++){
                Column col = (Column)m_pColumns.get(i);
                // The first visible column whose bounds contain the point wins; edges follow
                // Rectangle.contains.
                if(col.getVisible() && col.getBounds().contains(pt)){
                    return col;
                }
            }
        
        return null;
    }

    /**
     * Gets grid row that is placed on specified point.
     * @param pt Point where to get row.
     * @return Returns grid row from specified point. Return null if no row on specified point.
     */
    private Row GetRowFromPoint(Point pt)
    {
        // Find point row.
        for(int i=m_FirstVisibleRow;i<m_pRowInfos.size();i++){
            Row rowInfo = (Row)m_pRowInfos.get(i);

            // This and future rows aren't visible.
            if(rowInfo.getBounds().y > getRowsRect().getMaxY()){
                break;
            }

            if(rowInfo.getBounds().contains(pt)){
                return rowInfo;
            }
        }

        return null;
    }

    /**
     * Hide active editor.
     */
    private void HideEditor()
    {
        if(m_pActiveEditor != null){
            m_pGrid.remove(m_pActiveEditor);
            m_pActiveEditor = null;
        }
    }

    /**
     * Show editor for specified column.
     * @param col Column to edit.
     */
    private void ShowEditor(Column col)
    {
        // Only one editor is shown at a time.
        HideEditor();

        // Is column visible or is editing allowed.
        if(!col.getVisible() || !m_Editable){
            return;
        }

        m_pActiveEditor = new WTextEditor();
        // Inset 4 px left and 1 px top; the height is the header column height.
        m_pActiveEditor.setBounds(col.getBounds().x + 4,
                                m_pActiveRow.getY() + 1,
                                col.getBounds().width - 6,
                                col.getBounds().height - 1);
        m_pActiveEditor.m_pRow = m_pActiveRow;

        // Add editor to grid control.
        m_pGrid.add(m_pActiveEditor);

        // Force repaint.
        m_pActiveEditor.repaint();
    }

    /**
     * Checks if it's possible to move from current row to another.
     * @return Returns false if moving to another row isn't possible.
     */
    private boolean MayChangeRow()
    {
        return true;
    }

    /**
     * Gets row indicator aera rect.
     * @return Returns row indicator aera rect.
     */
    private Rectangle getRowIndicatorRect()
    {
        return new Rectangle(getBounds().x,getBounds().y,20,getBounds().height);
    }

    /**
     * Gets master detail aera rectangle.
     * @return Returns master detail aera rectangle.
     */
    private Rectangle getMasterDetailRect()
    {
        return new Rectangle(getBounds().x + 20,getBounds().y,20,getBounds().height);
    }

    /**
     * Get column headers area.
     * @return Returns column headers area rect.
     */
    private Rectangle getColumnsRect()
    {
        // If last columns right edge is before grid edge
        Column lastVisibleCol = (Column)m_pColumns.get(m_pColumns.size() - 1);
        // While the last column ends left of the vertical scroll bar, the header is only as wide
        // as the columns plus 1 px.
        if(getBounds().getMaxX() - m_pVtScrollBar.getBounds().width > lastVisibleCol.getBounds().getMaxX()){
            // Needs at least one column; an empty column collection throws here and in the footer
            // and rows areas.
            return new Rectangle(m_ColumnsStartX,getBounds().y,(int)lastVisibleCol.getBounds().getMaxX() - m_ColumnsStartX + 1,20);
        }
        // We have scrolling.
        else{
            return new Rectangle(m_ColumnsStartX,getBounds().y,getBounds().width - m_pVtScrollBar.getBounds().width,20);
        }
    }

    /**
     * Gets column foother area.
     * @return Returns column foother area rect.
     */
    private Rectangle getFootherRect()
    {
        // If last columns right edge is before grid edge.
        Column lastVisibleCol = (Column)m_pColumns.get(m_pColumns.size() - 1);
        if(getBounds().getMaxX() - m_pVtScrollBar.getBounds().width > lastVisibleCol.getBounds().getMaxX()){
            // The footer sits 20 px above the horizontal scroll bar, or above the bottom when that
            // bar is hidden.
            return new Rectangle(getBounds().x,(int)getBounds().getMaxY() - 20 - m_pHzScrollBar.getBounds().height,(int)lastVisibleCol.getBounds().getMaxX() - getBounds().x + 1,20);
        }
        // We have scrolling.
        else{
            return new Rectangle(getBounds().x,(int)getBounds().getMaxY() - 20 - m_pHzScrollBar.getBounds().height,getBounds().width - m_pVtScrollBar.getBounds().width,20);
        }
    }

    /**
     * Gets positions and size of grid rows.
     * @return Returns rows aera rect.
     */
    private Rectangle getRowsRect()
    {
        Rectangle colsRect = getColumnsRect();
                
        return new Rectangle(m_ColumnsStartX,(int)colsRect.getMaxY(),
                             getBounds().width - getMasterDetailRect().width - m_pVtScrollBar.getBounds().width - 1 - 20,
                             getFootherRect().y - (int)getColumnsRect().getMaxY());
    }

    /**
     * Moves to next cell or moves to otherside of next row if next cell isn't there.
     */
    public void MoveNext()
    {
        if(m_pActiveColumn != null){
            // Enter moves right; past the last column it wraps to column 0 and moves down one row.
            if(m_pColumns.indexOf(m_pActiveColumn) < m_pColumns.size() - 1){
                m_pActiveColumn = (Column)m_pColumns.get(m_pColumns.indexOf(m_pActiveColumn) + 1);
            }
            else{
                m_pActiveColumn = (Column)m_pColumns.get(0);
                SelectNextRow();
            }

            // Not from the paint buffer, so the focus frame moves on screen.
            Repaint(false);
        }
    }

    /**
     * Expands row and makes detail view for row visible.
     * @param rowInfo Row to expand.
     */
    public void ExpandRow(Row rowInfo)
    {
        if(rowInfo.getDetailView() == null){
            WGridTableView detailView = new WGridTableView(m_pGrid);
            // The parent links let Up and Down in the detail view pass focus back to this row.
            detailView.m_pParentView = this;
            detailView.m_pParentRow = rowInfo;
            detailView.getCloumns().AddColumn("Col 1",70);
            detailView.getCloumns().AddColumn("Col 2",70);
            
            // The detail view is added to the grid's active views.
            m_pGrid.m_pActiveViews.add(detailView);

            rowInfo.setDetailView(detailView);

            Calculate();
            Repaint();
        }
    }

    /**
     * Collapses row and makes detail view invisible.
     * @param rowInfo Row to collapse.
     */
    public void CollapseRow(Row rowInfo)
    {        
        if(rowInfo.getDetailView() != null){
            // Collapse rows expanded inside the detail view first, so none of its views stays active.
            for(int i=0;i<rowInfo.getDetailView().m_pRowInfos.size();i++){
                rowInfo.getDetailView().CollapseRow((Row)rowInfo.getDetailView().m_pRowInfos.get(i));
            }

            // This grid is no more top visible.
            m_pGrid.m_pFocusedView = this;

            // Remove detail view from active views.
            m_pGrid.m_pActiveViews.remove(rowInfo.getDetailView());

            // Mark no child view for current row.
            rowInfo.setDetailView(null);

            // Reset row bounds.
            rowInfo.setBounds(new Rectangle(rowInfo.getBounds().x,rowInfo.getBounds().y,rowInfo.getBounds().width,rowInfo.getRowHeight()));
           
            Calculate();
            Repaint();
        }
    }

    /**
     * Toggles row collapsing or expanding.
     * @param rowInfo Row for wich to change collapsing state.
     */
    public void ToggleRow(Row rowInfo)
    {
        // We don't have detail grid, expand detail grid.
        if(rowInfo.getDetailView() == null){
            ExpandRow(rowInfo);
        }
        // Collapse detail grid.
        else{
            CollapseRow(rowInfo);
        }
    }

    /**
     * Gets Editable tag value.
     * @return Returns Editable tag value.
     */
    public boolean getEditable()
    {
        return m_Editable;
    }

    /**
     * Sets Editable tag value.
     * @param value Editable tag value.
     */
    public void setEditable(boolean value)
    {
        if(m_Editable != value){
            m_Editable = value;
        }
    }

    /**
     * Gets table view columns collection.
     * @return Returns table view columns collection.
     */
    public Columns getCloumns()
    {
        return m_pColumns;
    }

    /**
     * Gets table view bounds.
     * @return Returns table view bounds.
     */
    public Rectangle getBounds()
    {
        return m_pBounds;
    }

    /**
     * Sets table view bounds.
     * @param value Set table views bounds.
     */
    protected void setBounds(Rectangle value)
    {
        // Equal bounds skip Calculate, keeping the current buffer and row layout.
        if(!m_pBounds.equals(value)){
            m_pBounds = value;
            Calculate();
        }
    }

    /**
     * Gets active editor.
     * @return Returns active editor. Null means no active editor.
     */
    public WTextEditor getActiveEditor()
    {
        return m_pActiveEditor;
    }

    /**
     * Gets tag value.
     * @return Returns tag value.
     */
    public Object getTag()
    {
        return m_pTag;
    }

    /**
     * Sets tag value.
     * @param value Tag value.
     */
    protected void setTag(Object value)
    {
        if(m_pTag != value){
            m_pTag = value;
        }
    }
}
