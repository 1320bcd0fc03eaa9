package RentaRia.UI.Controls;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Base class for edit box controls.
 */
public class WEditBox_base extends JTextField implements KeyListener,FocusListener
{
	private boolean m_ReadOnly   = false;
	private int     m_DecPlaces  = 3;
	private int     m_TextAlign  = HorizontalAlignment.Left;
	private int     m_EditType   = _EditType.Numeric;
	
	
	protected class _EditType
	{
		/**
		 * Numeric applies the key filter in keyTyped. Text accepts any char unless read-only.
		 */
		public final static int Numeric = 1;
		public final static int Text    = 2;
	}
	
	
	/**
     * Default constructor.
     */
	public WEditBox_base()
	{
		addKeyListener(this);
		addFocusListener(this);
	}


	/**
	 * Is called when key is typed.
	 */
	public void keyTyped(KeyEvent e)
	{
		if(m_ReadOnly){
			// Read-only drops every typed char.
			e.consume();
		}
		else if(m_EditType == _EditType.Numeric){
			// True means the handler refused the char or has already written the text itself.
			// Consuming the event stops a second insertion.
			if(Handle_Numeric(e.getKeyChar())){
				e.consume();
			}
		}
	}


	/**
	 * Not implemented.
	 */
	public void keyPressed(KeyEvent e)
	{
	}

	
	/**
     * Is called when key released.
     */
	public void keyReleased(KeyEvent e)
	{
        // Typed chars reach the document without passing through setText, so the sign colour is
        // refreshed here as well.
        UpdateUI();
	}


	/**
	 * Handles numeric value.
	 * @param pressedChar Key char code.
	 * @return Returns true if key char is ignored, otherwise false.
	 */
	private boolean Handle_Numeric(char pressedChar)
	{
		char decSep = '.';

		String  text = getText();
		boolean isSeparator = (text.indexOf(decSep) > -1);
		// isSeparator and sepPos describe the text before this key. text is then replaced by the
		// candidate value: the part before the selection, the char, then the part after it. For
		// example, "12|3" with '5' typed gives "1253".
		int     sepPos = text.indexOf(decSep);

		// New text will be textBeforeSelection + newChar + textAfterSelection.

		if(pressedChar == ',' || pressedChar == '.'){
			// Both ',' and '.' are stored as '.'.
			pressedChar = decSep;
		}


		// If digit, dec separator or '-', build the possible new value.
		if(IsDigit(pressedChar) || pressedChar == decSep || pressedChar == '-'){
			// Create possible value.
			text = text.substring(0,getSelectionStart()) + pressedChar + text.substring(getSelectionEnd());
		}

		// Handle dec separator allowing.
		if(pressedChar == decSep){
			// Th's textBox value doesn't contain dec separator and user wants to add it, let him.
			if(!isSeparator){
				// Make possible number, like user inputs just "."
				if(text.equals(String.valueOf(decSep))){
					// A lone "." becomes "0." and the key is consumed.
					setText("0" + decSep);

					return true;
				}
				// Max dec places reached.
				else if((text.length() - text.indexOf(decSep) - 1) > m_DecPlaces){
					// Refuses a separator that would leave more than m_DecPlaces digits after it.
					// With 3 places, '.' typed after the first digit of "12345" gives "1.2345" and
					// is refused.
					return true;
				}
			}
			// User want to add dec separator and textBox value already contains dec separator.
			else{               
				// Selects textBox text after first or existing dec separator.
				if(getText().indexOf(decSep) > -1){
					// A second separator is never inserted. The caret moves past the existing one
					// instead.
					setSelectionStart(getText().indexOf(decSep) + 1);

					return true;
				}
			}

			// Insert the separator ourselves at the selection start and move caret after it.
			int start = getSelectionStart();
			// The key is consumed and the candidate written directly, so a typed ',' shows as '.'.
			this.setText(text);
			this.setCaretPosition(start + 1);
			return true;
		}

		// Allow number chars. 
		else{
			// Deny "-" sign not on first place.
			if(pressedChar == '-'){
				// '-' is accepted only at position 0, and only when the text has no sign yet.
				if(getSelectionStart() > 0 || getText().startsWith("-")){
					return true;
				}
			}
			
			// Allow backspace.
			else if(pressedChar == '\b'){
			}

			// Not digit.
			else if(!IsDigit(pressedChar)){
				return true;
			}
			
			// Don't allow to create value to start with with "-0" or "0" or more than 1 zero "00".
			else if(text.startsWith("0") && text.length() > 1 && text.indexOf(decSep) != 1){
				// "0" is selected and new char can't be zero, "0" must be replaced with new char.
				if(getSelectionStart() == 1 && text.length() == 2){
					// Refuses leading zeros such as "05" or "00". When the text is just "0" with
					// the caret after it, the digit replaces it, so "0" then '7' gives "7".
					setText(String.valueOf(pressedChar));
				}

				return true;
			}
			// Don't allow to create value to start with with "-0" or "0" or more than 1 zero "00".
			else if(text.startsWith("-0") && text.length() > 2 && text.indexOf(decSep) != 2){
				// "0" is selected and new char can't be zero, "0" must be replaced with new char.
				if(getSelectionStart() == 2 && text.length() == 3){
					setText(String.valueOf(pressedChar));
				}

				return true;
			}
			// Handle decimal places count checking.
			else if(isSeparator && getSelectionStart() > sepPos){
				// User is editing number after dec separator.
				if((getSelectionStart() - sepPos) > m_DecPlaces){
					// The caret is past the allowed places. With 3 places, "1.234" with the caret
					// at 5 refuses the digit.
					return true;
				}
				// User wants to add more decimal places than allowed.
				else if((text.length() - sepPos - 1) > m_DecPlaces){
					// We have allready dot in text and user tries to type one more digit.
					String newVal = text.substring(0,getSelectionStart());
					newVal += pressedChar;
					
					// Over the limit, the digit overwrites and everything after the caret is
					// dropped. "1.234" with the caret at 3 and '9' typed becomes "1.29".
					this.setText(newVal);

					setSelectionStart(getSelectionStart() + 1);

					return true;
				}
			}
		}

		// False lets the JTextField insert the character itself, including backspace.
		return false;
	}


	/**
	 * Not implemented.
	 */
	public void focusGained(FocusEvent e)
	{
	}


	/**
	 * Is called when control looses focus.
	 */
	public void focusLost(FocusEvent e)
	{
		// Control lost focus, place 0 value if there is no number.
		if(getText().length() == 0 || getText().equals("-")){
			// An empty field or a lone "-" is not a number, so leaving focus turns it into "0".
			this.setText("0");
		}
	}

	
	/**
	 * Gets if specified char is valid digits.
	 * @param c Char to check.
	 * @return Returns true if specified char is valid digits, otherwise false.
	 */
	private boolean IsDigit(char c)
	{
		switch(c){
			case '0':
				return true;
			case '1':
				return true;
			case '2':
				return true;
			case '3':
				return true;
			case '4':
				return true;
			case '5':
				return true;
			case '6':
				return true;
			case '7':
				return true;
			case '8':
				return true;
			case '9':
				return true;
			default:
				return false;
		}
	}

	
	/** 
     * Checks if string isdecimal.
     * @param text String to check if is decimal.
	 * @returns Returns true if string is decimal, otherwise false.
     */
	private boolean IsNumber(String text)
	{
		try{		
			// Treat ',' as '.'.
			text = text.replaceAll(",",".");

			// Malformed text throws. Any exception, including one for null, gives false.
			Double.parseDouble(text);

			return true;
		}
		catch(Exception x){
			return false;
		}
	}
	
	
	/**
	Updates UI.
	*/
	private void UpdateUI()
	{
		// Number less that 0, make red foreground color.
		if(getText().startsWith("-")){
			setForeground(Color.RED);
		}
		else{
			setForeground(Color.BLACK);
		}
	}
	
	
	/**
	 * Sets control text.
	 */
	public void setText(String value)
	{
		super.setText(value);

		UpdateUI();
	}

	
	/**
     * Gets if control is read only.
     */
	public boolean getReadOnly()
	{
		return m_ReadOnly;
	}


	/**
	 * Sets if control is read only.
	 */
	public void setReadOnly(boolean value)
	{
		if(m_ReadOnly != value){
			m_ReadOnly = value;
			// Not editable stops Backspace, Delete, cut and paste too.
			setEditable(!value);
		}
	}


	/**
	 * Gets decimal places.
	 */
	public int getDecimalPlaces()
	{
		return m_DecPlaces;
	}

	
	/**
	 * Sets decimal places.
	 */
	public void setDecimalPlaces(int value)
	{
		if(m_DecPlaces != value){
			m_DecPlaces = value;
		}
	}


	/**
	 * Gets textbox text alignment.
	 */
	public int getTextAlign()
	{
		return m_TextAlign;
	}


	/**
     * Sets textbox text alignment.
	 */
	public void setTextAlign(int value)
	{
		if(m_TextAlign != value){
			switch(value){
				case HorizontalAlignment.Center:
					setHorizontalAlignment(JTextField.CENTER);
					break;
				case HorizontalAlignment.Left:
					setHorizontalAlignment(JTextField.LEFT);
					break;
				case HorizontalAlignment.Right:
					setHorizontalAlignment(JTextField.RIGHT);
					break;
			}
		}

		// Values outside 1..3 are stored but leave the alignment unchanged.
		m_TextAlign = value;
	}


	/**
	 * Gets control edit type.
	 */
	protected int getEditType()
	{
		return m_EditType;		
	}


	/**
	 * Sets control edit type.
	 */
	protected void setEditType(int value)
	{
		if(m_EditType != value){
			m_EditType = value;
		}
	}
}
