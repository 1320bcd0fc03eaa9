package RentaRia.UI.Controls.WDateTime;

import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WButtonEdit;
import RentaRia.UI.Controls.WLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Date edit control, its drop-down button opens a month calendar.
 */
public class WDateTime extends WButtonEdit implements FocusListener
{
    private JTextField   m_pTextbox  = null;
    /**
     * One SHORT format of the default locale both writes the box text and parses typed text back.
     */
    private DateFormat   m_pFormat   = DateFormat.getDateInstance(DateFormat.SHORT);
    /**
     * Starts as the current moment, time of day included; only focusLost and OnDayClicked replace
     * it.
     */
    private Date         m_Date      = new Date();
    /**
     * First day of the month shown in the pop-up.
     */
    private Calendar     m_pMonth    = null;
    private JPopupMenu   m_pPopup    = null;
    private JPanel       m_pCalendar = null;


    /// <summary>
    /// Default constructor.
    /// </summary>
    public WDateTime()
    {
        m_pTextbox = new JTextField();
        m_pTextbox.setBorder(null);
        m_pTextbox.addFocusListener(this);
        // The control's own mouse listeners also get the events of the text box that covers its
        // edit area.
        m_pTextbox.addMouseListener(this);
        m_pTextbox.addMouseMotionListener(this);
        m_pTextbox.setText(m_pFormat.format(m_Date));
        add(m_pTextbox);
    }

    public void focusGained(FocusEvent e)
    {
        m_pTextbox.selectAll();
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(false,true,true));
        repaint();
    }

    public void focusLost(FocusEvent e)
    {
        // Text that is not a date gives the last good date back.
        try{
            // The format is lenient by default, so out-of-range fields roll over: a 13th month
            // becomes January of the next year. Text after a leading date is ignored.
            m_Date = m_pFormat.parse(m_pTextbox.getText());
        }
        catch(ParseException x){
        }
        // Rewriting the text shows the date as parsed, or puts the last good one back.
        m_pTextbox.setText(m_pFormat.format(m_Date));
        m_pTextbox.setBackground(m_ViewStyle.GetEditColor(false,true,false));
        repaint();
    }

    /// <summary>
    /// Is called when control size has changed; lays out the text box in the edit area.
    /// </summary>
    protected void SizeChanged()
    {
        // Keeps the text box exactly over the edit area after every resize.
        m_pTextbox.setLocation(getEditRect().getLocation());
        m_pTextbox.setSize(getEditRect().getSize());
    }

    /// <summary>
    /// This method is called when button is clicked, opens the calendar of the current date month.
    /// </summary>
    protected void OnButtonClicked()
    {
        super.OnButtonClicked();

        m_pMonth = Calendar.getInstance();
        m_pMonth.setTime(m_Date);
        // Day 1 gives DAY_OF_WEEK of the month's first day for the grid offset, and month steps
        // never clamp.
        m_pMonth.set(Calendar.DAY_OF_MONTH,1);

        m_pCalendar = new JPanel();
        m_pCalendar.setLayout(null);
        // The widest row ends at 169 (next button 147 + 22), and six week rows end at 42 + 6 × 20
        // = 162.
        m_pCalendar.setPreferredSize(new Dimension(170,163));
        FillMonth();

        // A new popup and panel are built on every open; the old popup is only hidden.
        m_pPopup = new JPopupMenu();
        m_pPopup.setFocusable(false);
        m_pPopup.add(m_pCalendar);
        // The popup is placed just below the control, aligned with its left edge.
        m_pPopup.show(this,0,this.getHeight());
    }

    /// <summary>
    /// Fills calendar with the header and the days of the shown month.
    /// </summary>
    private void FillMonth()
    {
        // Each month change rebuilds every child, and the old day buttons go with their listeners.
        m_pCalendar.removeAll();

        //--- Header: previous month, month and year, next month
        AddButton("<",1,1,22).addClickedListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){ ChangeMonth(-1); }
        });
        WLabel monthLabel = new WLabel();
        monthLabel.setText(new SimpleDateFormat("MMMM yyyy").format(m_pMonth.getTime()));
        monthLabel.setBounds(24,1,122,20);
        m_pCalendar.add(monthLabel);
        AddButton(">",147,1,22).addClickedListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){ ChangeMonth(1); }
        });

        //--- Week day names, from the locale first day of week
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        for(int i=0;i<7;i++){
            WLabel dayLabel = new WLabel();
            // getShortWeekdays is 1-based. With Monday (2) first: i = 0 gives (2 - 1 + 0) % 7 + 1
            // = 2, Monday; i = 6 gives 1, Sunday.
            dayLabel.setText(dayNames[(m_pMonth.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            dayLabel.setBounds(1 + i * 24,22,23,19);
            m_pCalendar.add(dayLabel);
        }

        //--- Days
        Calendar current = Calendar.getInstance();
        current.setTime(m_Date);
        // Current means the held date m_Date, which matches the clock only until it is changed.
        boolean currentMonth = current.get(Calendar.YEAR) == m_pMonth.get(Calendar.YEAR) && current.get(Calendar.MONTH) == m_pMonth.get(Calendar.MONTH);
        // This is the column of day 1; the + 7 keeps it non-negative. With Monday (2) first, a
        // month starting Sunday (1) gives (1 - 2 + 7) % 7 = 6, the last column.
        int offset = (m_pMonth.get(Calendar.DAY_OF_WEEK) - m_pMonth.getFirstDayOfWeek() + 7) % 7;
        // getActualMaximum gives 28 to 31 for the shown month, leap years included.
        for(int day=1;day<=m_pMonth.getActualMaximum(Calendar.DAY_OF_MONTH);day++){
            // At most offset 6 + 31 - 1 = 36, so row 36 / 7 = 5, the sixth and last row.
            int cell = offset + day - 1;
            WButton dayButton = AddButton(String.valueOf(day),1 + (cell % 7) * 24,42 + (cell / 7) * 20,23);
            // The current date is marked bold.
            if(currentMonth && day == current.get(Calendar.DAY_OF_MONTH)){
                dayButton.setFont(dayButton.getFont().deriveFont(Font.BOLD));
            }
            // A final copy for the listener, since the loop variable changes.
            final int clickedDay = day;
            dayButton.addClickedListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){ OnDayClicked(clickedDay); }
            });
        }

        m_pCalendar.repaint();
    }

    /// <summary>
    /// Adds button to calendar.
    /// </summary>
    private WButton AddButton(String text,int x,int y,int width)
    {
        WButton button = new WButton();
        button.setText(text);
        // Buttons are 19 high while rows step 20, leaving a one-pixel gap.
        button.setBounds(x,y,width,19);
        m_pCalendar.add(button);

        return button;
    }

    /// <summary>
    /// Shows month before (-1) or after (1) the shown month.
    /// </summary>
    private void ChangeMonth(int months)
    {
        // Day 1 never clamps. December + 1 becomes January of the next year.
        m_pMonth.add(Calendar.MONTH,months);
        FillMonth();
    }

    /// <summary>
    /// Sets clicked day of the shown month as date and closes the pop-up.
    /// </summary>
    private void OnDayClicked(int day)
    {
        // m_pMonth no longer holds day 1 after this; the next button click rebuilds it.
        m_pMonth.set(Calendar.DAY_OF_MONTH,day);
        // The time of day comes from the old m_Date, because m_pMonth was set from it.
        m_Date = m_pMonth.getTime();
        m_pTextbox.setText(m_pFormat.format(m_Date));

        m_pPopup.setVisible(false);
    }
}
