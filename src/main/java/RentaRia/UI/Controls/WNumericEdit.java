/*
 * Makes the spin-edit frame a numeric input by laying an edit box over its edit area. The base
 * paint calls SizeChanged, which fits the box into getEditRect. Left-button releases on the
 * spinners reach the Up/Down overrides, which parse the box text, add or subtract the step, clamp
 * the result to the limits and write it back as text. Focus changes recolor the box, and the
 * read-only state lives in the box itself.
 */
package RentaRia.UI.Controls;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * WNumericEdit control.
 */
public class WNumericEdit extends WSpinEdit implements FocusListener
{	
	private WEditBox_base m_pTextbox     = null;
	private int           m_SpinnerStep  = 1; 
	private int           m_MinimumValue = Integer.MIN_VALUE;
	/**
	 * With these defaults the spinner clamp never limits a step.
	 */
	private int           m_MaximumValue = Integer.MAX_VALUE;
	
	public WNumericEdit()
	{	
		m_pTextbox = new WEditBox_base();
		// With no border of its own, the box shows only the frame border drawn by WSpinEdit.
		m_pTextbox.setBorder(null);
		m_pTextbox.addFocusListener(this);		
		// The base class's mouse handlers are registered on the box, so hovering over it and
		// releasing a button on it are handled; WSpinEdit converts those points to its own
		// coordinates.
		m_pTextbox.addMouseListener(this);
		m_pTextbox.addMouseMotionListener(this);		
		m_pTextbox.setText("0");
				
		this.add(m_pTextbox);
	}	
	
	protected void SizeChanged()
	{
		// With a 100x22 control and spinners on the east side, this gives bounds 2,1,83,20.
		m_pTextbox.setBounds(this.getEditRect());
	}
	
	public void focusGained(FocusEvent e)
	{			
		// Selecting everything on focus lets typing replace the whole number.
		m_pTextbox.selectAll();		
		m_pTextbox.setBackground(m_ViewStyle.GetEditColor(this.getReadOnly(),true,true));
		this.repaint();
	}
	
	public void focusLost(FocusEvent e)
	{
		// Same color call as on focus gain, with the last argument false.
		m_pTextbox.setBackground(m_ViewStyle.GetEditColor(this.getReadOnly(),true,false));
		this.repaint();
	}
	
		
	/*- Properties --------------------------------------------------------*/
		
	public int getValue()
	{
		// The number in the box, its fraction dropped.
		return (int)GetTextValue();
	}
	
	public void setValue(double value)
	{
		// String.valueOf(double) always writes a fraction, so 5 becomes "5.0".
		m_pTextbox.setText(String.valueOf(value));
	}
	
	
	
	public int getMaximumValue()
	{
		return m_MaximumValue;
	}		
	
	public void setMaximumValue(int value)
	{
		m_MaximumValue = value;
	}		
	
	public int getMinimumValue()
	{
		return m_MinimumValue;
	}
	
	
	public void setMinimumValue(int value)
	{
		m_MinimumValue = value;
	}
		
	/**
	 * Gets number decimal places.
	 **/
	public int getDecimalPlaces()
	{
		return m_pTextbox.getDecimalPlaces();
	}
	
	/** 
	 * Sets number decimal places.
	 */
	public void setDecimalPlaces(int value)
	{	
		m_pTextbox.setDecimalPlaces(value);
	}
	
	/**
	 * Gets spinner step.
	 */
	public int getSpinnerStep()
	{
		return m_SpinnerStep;
	}
	
		
	public void setSpinnerStep(int value)
	{
		if(m_SpinnerStep != value){
			m_SpinnerStep = value;
		}
	}
	
	/**
	 * Gets number text alignment.
	 */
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
		// The color takes the new read-only flag, the control's current enabled state and the
		// unfocused case.
		m_pTextbox.setBackground(m_ViewStyle.GetEditColor(value,this.isEnabled(),false));
	}
	
	public void setEnabled(boolean value)
	{
		super.setEnabled(value);
		
		m_pTextbox.setEnabled(value);
		// The read-only flag is read back from the box, so it survives enabling and disabling.
		m_pTextbox.setBackground(m_ViewStyle.GetEditColor(this.getReadOnly(),value,false));
	}
	
	
	
	
	/*- Overriden events --------------------------------------------------------*/
	protected void OnUpButtonClicked()
	{
		super.OnUpButtonClicked();
						
		// A read-only box ignores the spinners, while the press still repaints.
		if(!this.getReadOnly()){
			// The step stops at the maximum.
			this.setValue(Math.min(GetTextValue() + m_SpinnerStep,m_MaximumValue));
		}
	}
		
	protected void OnDownButtonClicked()
	{
		super.OnDownButtonClicked();
						
		if(!this.getReadOnly()){
			// For text "3", step 5 and minimum 0: max(-2, 0) = 0, and the box shows "0.0".
			this.setValue(Math.max(GetTextValue() - m_SpinnerStep,m_MinimumValue));
		}
	}		

	/**
	 * Gets the number in the box. Text that is no number yet, such as "" or "-", counts as 0, the
	 * value the box takes when it loses the focus.
	 */
	private double GetTextValue()
	{
		try{
			return Double.parseDouble(m_pTextbox.getText());
		}
		catch(NumberFormatException x){
			return 0;
		}
	}
}
