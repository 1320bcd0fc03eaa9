import static org.junit.jupiter.api.Assertions.assertEquals;

import RentaRia.UI.Controls.WScrollBar;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The demo's scroll bar: 20 x 100, arrow buttons 17 px at both ends, a cyan thumb between them.
 */
class ScrollBarTest
{
	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	static boolean thumbAt(WScrollBar bar,int y)
	{
		return Ui.pixel(bar,5,y).equals(Color.CYAN);
	}

	@Test
	void arrowsMoveThePositionWithinMinimumAndMaximum()
	{
		// Index 12 is the scroll bar in the demo panel.
		WScrollBar bar = (WScrollBar)Ui.show(Ui.controls(),600,650).getComponent(12);
		Ui.run(() -> { bar.setMinimum(-3); bar.setMaximum(3); });

		for(int i=0;i<4;i++){
			// y 8 is in the top arrow; four clicks from the start stop at the minimum.
			Ui.click(bar,8,8);
		}
		assertEquals(-3,bar.getPosition());
		// At the minimum the thumb sits just below the 17 px top arrow.
		assertEquals(true,thumbAt(bar,19));

		for(int i=0;i<7;i++){
			// y 90 is in the bottom arrow (83 to 100); six steps reach 3, the seventh stays there.
			Ui.click(bar,8,90);
		}
		assertEquals(3,bar.getPosition());
		assertEquals(true,thumbAt(bar,75) && !thumbAt(bar,19));

		// Range -3..3 with a 12 px thumb: position 0 is 3 steps of 8 px down.
		Ui.run(() -> bar.setPosition(0));
		assertEquals(true,thumbAt(bar,43) && !thumbAt(bar,75));
	}
}
