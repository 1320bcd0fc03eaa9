/*
 * Tests of the date edit on the demo panel: the text starts as today in the short date format, the
 * drop-down button opens a calendar whose header names month and year, clicking a day sets that
 * date and hides the pop-up, the next-month button moves the shown month, and typed text is read
 * back when the focus leaves, with text that is not a date giving the last good date back. The
 * calendar pop-up is found as the first element of the menu selection path after the button click.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WDateTime.WDateTime;
import RentaRia.UI.Controls.WLabel;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DateTimeTest
{
	DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
	WDateTime dateTime;
	JTextField box;
	Component other;

	@BeforeEach
	void open()
	{
		wctrl_Controls controls = Ui.show(Ui.controls(),600,650);
		dateTime = (WDateTime)controls.getComponent(8);
		box = (JTextField)dateTime.getComponent(0);
		other = controls.getComponent(0);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	/** Opens the calendar by the drop-down button. */
	JPopupMenu openCalendar()
	{
		Ui.click(dateTime,dateTime.getWidth() - 5,10);
		return (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
	}

	void clickButton(JPopupMenu popup,String text)
	{
		// Buttons are searched in order until the text matches; the header buttons "<" and ">"
		// come before the day buttons, so "1" finds day 1.
		for(int i=0;;i++){
			WButton button = Ui.find(popup,WButton.class,i);
			if(button.getText().equals(text)){
				Ui.click(button,5,5);
				return;
			}
		}
	}

	static Calendar firstOfMonth(int months)
	{
		Calendar c = Calendar.getInstance();
		// Day 1 is set before adding months, so from a 31st one month on stays in the next month
		// instead of running past a shorter month's end.
		c.set(Calendar.DAY_OF_MONTH,1);
		c.add(Calendar.MONTH,months);
		return c;
	}

	@Test
	void showsTodayAndTheCalendarOfTheCurrentMonth()
	{
		assertEquals(format.format(new Date()),box.getText());

		JPopupMenu popup = openCalendar();
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()),Ui.find(popup,WLabel.class,0).getText());
	}

	@Test
	void clickingADaySetsItAndCloses()
	{
		JPopupMenu popup = openCalendar();
		clickButton(popup,"1");

		// Only the date is compared, through the short format, so the time of day in either value
		// does not matter.
		assertEquals(format.format(firstOfMonth(0).getTime()),box.getText());
		assertFalse(popup.isVisible());
	}

	@Test
	void nextMonthThenADay()
	{
		JPopupMenu popup = openCalendar();
		clickButton(popup,">");
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(firstOfMonth(1).getTime()),Ui.find(popup,WLabel.class,0).getText());
		clickButton(popup,"1");

		assertEquals(format.format(firstOfMonth(1).getTime()),box.getText());
	}

	@Test
	void typedTextIsReadBackWhenTheFocusLeaves()
	{
		String date = format.format(firstOfMonth(-2).getTime());
		Ui.focus(box);
		// The focus gain selects all text, so the typed text replaces the old date instead of
		// adding to it.
		Ui.type(box,date);
		Ui.focus(other);
		assertEquals(date,box.getText());

		Ui.focus(box);
		Ui.type(box,"abc");
		Ui.focus(other);
		// "abc" is no date, so the date typed before comes back when the focus leaves.
		assertEquals(date,box.getText());

		// The kept date is the one the calendar opens on.
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(firstOfMonth(-2).getTime()),Ui.find(openCalendar(),WLabel.class,0).getText());
	}
}
