/*
 * Holds the colors, and one int items style, that controls use to paint themselves, with defaults
 * set both by field initializers and by RestoreDefault. Every setter is ignored while the
 * read-only flag is set; otherwise it stores the value only when the reference differs and then
 * calls the empty, overridable OnStyleChanged hook with the property name. GetEditColor,
 * GetBorderColor and GetButtonColor pick one stored color from state flags. CopyTo pushes the
 * values into another instance through its setters. getstaticViewStyle hands out one shared
 * instance, created lazily.
 */
package RentaRia.UI.Controls;

import RentaRia.UI.Controls.WOutlookBar.ItemsStyle;

import java.awt.Color;

public class ViewStyle
{
	/**
	 * This is the shared instance behind getstaticViewStyle; instances made with new are separate
	 * from it and from each other.
	 */
	private static ViewStyle m_ViewStyle = null;

	/**
	 * These defaults repeat the values RestoreDefault sets. Several share RGB values but are
	 * separate Color objects, which matters because the setters compare by reference.
	 */
	private Color m_ControlBackColor  = GetColorFromRgb(212,208,200);
	private Color m_BorderColor       = GetColorFromRgb(169,169,169);
	private Color m_BorderHotColor    = GetColorFromRgb(0,0,0);
	private Color m_ButtonColor       = GetColorFromRgb(212,208,200);
	private Color m_ButtonHotColor    = GetColorFromRgb(182,193,214);
	private Color m_ButtonPressedColor = GetColorFromRgb(210,218,232);
	private Color m_EditColor        = GetColorFromRgb(255,255,255);
	private Color m_EditFocusedColor  = GetColorFromRgb(245,245,220);
	private Color m_EditReadOnlyColor = GetColorFromRgb(228,224,220);
	private Color m_EditDisabledColor = GetColorFromRgb(220,220,220);
	private Color m_FlashColor        = GetColorFromRgb(255,192,203);

	private Color m_BarColor           = GetColorFromRgb(212,208,200);
	private Color m_BarHotColor        = GetColorFromRgb(182,193,214);
	private Color m_BarTextColor       = GetColorFromRgb(0,0,0);
	private Color m_BarHotTextColor    = GetColorFromRgb(0,0,0);
	private Color m_BarPressedColor    = GetColorFromRgb(210,218,232);
	private Color m_BarBorderColor     = GetColorFromRgb(169,169,169);
	private Color m_BarHotBorderColor  = GetColorFromRgb(0,0,0);
	private Color m_BarClientAreaColor = GetColorFromRgb(128,128,128);

	private Color m_BarItemSelectedColor     = GetColorFromRgb(192,192,192);
	/**
	 * Color.BLACK is a shared constant, so setting it again is seen as no change, unlike colors
	 * built by GetColorFromRgb.
	 */
	private Color m_BarItemSelectedTextColor = Color.BLACK;
	private Color m_BarItemHotColor        = GetColorFromRgb(182,193,214);
	private Color m_BarItemPressedColor    = GetColorFromRgb(210,218,232);
	private Color m_BarItemBorderHotColor  = GetColorFromRgb(0,0,0);
	private Color m_BarItemTextColor       = GetColorFromRgb(255,255,255);
	private Color m_BarItemHotTextColor    = GetColorFromRgb(212,208,200);
	/**
	 * This is stored as an int code, and its initial value matches the one RestoreDefault sets.
	 */
	private int   m_BarItemsStyle = ItemsStyle.IconSelect;

	private Color m_TextColor          = GetColorFromRgb(0,0,0);
	private Color m_Text3DColor        = GetColorFromRgb(255,255,255);
	private Color m_TextShadowColor    = GetColorFromRgb(169,169,169);

	/**
	 * While true, every setter except setReadOnly ignores its argument, including the calls made
	 * by RestoreDefault and by another style's CopyTo.
	 */
	private boolean m_ReadOnly = false;

	public static Color GetColorFromRgb(int r,int g,int b)
	{
		// RGBtoHSB fills the array with hue, saturation and brightness in that order, and
		// getHSBColor builds a new opaque Color from them on each call.
		float[] f = new float[3];
		Color.RGBtoHSB(r,g,b,f);

		return Color.getHSBColor(f[0],f[1],f[2]);
	}
	
	/**
	 * Each stored color and the items style go to destViewStyle through its setters, so a
	 * read-only target keeps its values and the target's hook runs for each changed one. The
	 * read-only flag is not copied, and the base setters store the same Color references rather
	 * than duplicates.
	 */
	public void CopyTo(ViewStyle destViewStyle)
	{
		destViewStyle.setBorderColor(getBorderColor());
		destViewStyle.setBorderHotColor(getBorderHotColor());
		destViewStyle.setButtonColor(getButtonColor());
		destViewStyle.setButtonHotColor(getButtonHotColor());
		destViewStyle.setButtonPressedColor(getButtonPressedColor());		
		destViewStyle.setControlBackColor(getControlBackColor());
		destViewStyle.setEditColor(getEditColor());
		destViewStyle.setEditFocusedColor(getEditFocusedColor());
		destViewStyle.setEditReadOnlyColor(getEditReadOnlyColor());
		destViewStyle.setEditDisabledColor(getEditDisabledColor());
		destViewStyle.setBarColor(getBarColor());
		destViewStyle.setBarHotColor(getBarHotColor());
		destViewStyle.setBarTextColor(getBarTextColor());
		destViewStyle.setBarHotTextColor(getBarHotTextColor());
		destViewStyle.setBarPressedColor(getBarPressedColor());
		destViewStyle.setBarBorderColor(getBarBorderColor());
		destViewStyle.setBarHotBorderColor(getBarHotBorderColor());
		destViewStyle.setBarClientAreaColor(getBarClientAreaColor());
		destViewStyle.setBarItemSelectedColor(getBarItemSelectedColor());
		destViewStyle.setBarItemSelectedTextColor(getBarItemSelectedTextColor());
		destViewStyle.setBarItemHotColor(getBarItemHotColor());
		destViewStyle.setBarItemPressedColor(getBarItemPressedColor());
		destViewStyle.setBarItemBorderHotColor(getBarItemBorderHotColor());
		destViewStyle.setBarItemTextColor(getBarItemTextColor());
		destViewStyle.setBarItemHotTextColor(getBarItemHotTextColor());
		destViewStyle.setBarItemsStyle(getBarItemsStyle());
		destViewStyle.setTextColor(getTextColor());
		destViewStyle.setText3DColor(getText3DColor());
		destViewStyle.setTextShadowColor(getTextShadowColor());
		destViewStyle.setFlashColor(getFlashColor());
	}

	/// <summary>
	/// Gets edit color.
	/// </summary>
	/// <param name="readOnly">Edit is read-only.</param>
	/// <param name="enabled">Edit is enabled.</param>
	public Color GetEditColor(boolean readOnly,boolean enabled)
	{
		// This forwards with focused false, so the focused color is never returned here.
		return GetEditColor(readOnly,enabled,false);
	}

	/// <summary>
	/// Gets edit color.
	/// </summary>
	/// <param name="readOnly">Edit is read-only.</param>
	/// <param name="enabled">Edit is enabled.</param>
	/// <param name="focused">Edit has focus.</param>
	public Color GetEditColor(boolean readOnly,boolean enabled,boolean focused)
	{
		// An editable, enabled edit gets the focused or normal color; a read-only, enabled edit
		// gets the read-only color; any disabled edit gets the disabled color whatever readOnly
		// and focused are.
		if(!readOnly && enabled){
			// Focused.
			if(focused){
				return getEditFocusedColor();
			}
			// Normal.
			else{
				return getEditColor();
			}
		}
		else if(readOnly && enabled){
			return getEditReadOnlyColor();
		}
		else{
			return getEditDisabledColor();
		}
	}

	/**
	 * It reads the fields directly, giving the same values as getBorderHotColor and
	 * getBorderColor.
	 */
	public Color GetBorderColor(boolean hot)
	{
		if(hot){
			return m_BorderHotColor;
		}
		else{
			return m_BorderColor;
		}
	}

	public Color GetButtonColor(boolean hot,boolean pressed)
	{
		// pressed only counts while hot: hot and pressed give the pressed color, while pressed but
		// not hot gives the normal button color.
		if(hot){
			if(pressed){
				return m_ButtonPressedColor;
			}
			else{
				return m_ButtonHotColor;
			}
		}
		else{
			return m_ButtonColor;
		}
	}
	
	/**
	 * Everything resets through the setters, so nothing changes while read-only, and the read-only
	 * flag itself is left alone. Each GetColorFromRgb call makes a new object, so every color
	 * setter sees a new reference and calls OnStyleChanged even when the value is the same; only
	 * the Color.BLACK and items-style setters can be skipped as unchanged.
	 */
	public void RestoreDefault()
	{		
		// set default values
		setBorderColor(GetColorFromRgb(169,169,169));
		setBorderHotColor(GetColorFromRgb(0,0,0));

		setButtonColor(GetColorFromRgb(212,208,200));
		setButtonHotColor(GetColorFromRgb(182,193,214));
		setButtonPressedColor(GetColorFromRgb(210,218,232));

		setControlBackColor(GetColorFromRgb(212,208,200));

		setEditColor(GetColorFromRgb(255,255,255));
		setEditFocusedColor(GetColorFromRgb(245,245,220));
		setEditReadOnlyColor(GetColorFromRgb(228,224,220));
		setEditDisabledColor(GetColorFromRgb(220,220,220));

		setFlashColor(GetColorFromRgb(255,192,203));

		setBarColor(GetColorFromRgb(212,208,200));
		setBarHotColor(GetColorFromRgb(182,193,214));
		setBarTextColor(GetColorFromRgb(0,0,0));
		setBarHotTextColor(GetColorFromRgb(0,0,0));
		setBarPressedColor(GetColorFromRgb(210,218,232));
		setBarBorderColor(GetColorFromRgb(169,169,169));
		setBarHotBorderColor(GetColorFromRgb(0,0,0));
		setBarClientAreaColor(GetColorFromRgb(128,128,128));

		setBarItemSelectedColor(GetColorFromRgb(192,192,192));
		setBarItemSelectedTextColor(Color.BLACK);
		setBarItemHotColor(GetColorFromRgb(182,193,214));
		setBarItemPressedColor(GetColorFromRgb(210,218,232));
		setBarItemBorderHotColor(GetColorFromRgb(0,0,0));
		setBarItemTextColor(GetColorFromRgb(255,255,255));
		setBarItemHotTextColor(GetColorFromRgb(212,208,200));
		setBarItemsStyle(ItemsStyle.IconSelect);

		setTextColor(GetColorFromRgb(0,0,0));
		setText3DColor(GetColorFromRgb(255,255,255));
		setTextShadowColor(GetColorFromRgb(169,169,169));
	}

	/// <summary>
	/// Controls border color.
	/// </summary>
	public Color getBorderColor()
	{
		return m_BorderColor;
	}
	
	/**
	 * This is the pattern of every setter below: ignored while read-only, then == rather than
	 * equals decides whether the field changes. A null value is stored like any other and later
	 * returned by the getter.
	 */
	public void setBorderColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BorderColor != value){
				m_BorderColor = value;
				// The hook runs after the field is assigned, so a handler that reads the getter
				// sees the new value.
				OnStyleChanged("BorderColor",value);
			}
		}
	}
	
	/// <summary>
	/// Controls hot border color.
	/// </summary>
	public Color getBorderHotColor()
	{
		return m_BorderHotColor;
	}
	
	public void setBorderHotColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BorderHotColor != value){
				m_BorderHotColor = value;
				OnStyleChanged("BorderHotColor",value);
			}
		}
	}
	
	/// <summary>
	/// Normal button color.
	/// </summary>
	public Color getButtonColor()
	{
		return m_ButtonColor;
	}
	
	public void setButtonColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_ButtonColor != value){
				m_ButtonColor = value;
				OnStyleChanged("ButtonColor",value);
			}
		}
	}
	
	/// <summary>
	/// Mouse cursor hovers over button.
	/// </summary>
	public Color getButtonHotColor()
	{
		return m_ButtonHotColor;
	}
	
	public void setButtonHotColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_ButtonHotColor != value){
				m_ButtonHotColor = value;
				OnStyleChanged("ButtonHotColor",value);
			}
		}
	}
	
	/// <summary>
	/// Button has pressed.
	/// </summary>
	public Color getButtonPressedColor()
	{
		return m_ButtonPressedColor;
	}
	
	public void setButtonPressedColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_ButtonPressedColor != value){
				m_ButtonPressedColor = value;
				OnStyleChanged("ButtonPressedColor",value);
			}
		}
	}
	
	/// <summary>
	/// Controls background color.
	/// </summary>
	public Color getControlBackColor()
	{
		return m_ControlBackColor;
	}
	
	public void setControlBackColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_ControlBackColor != value){
				m_ControlBackColor = value;
				OnStyleChanged("ControlBackColor",value);
			}
		}
	}

	/**
	 * This is always black: it has no field or setter, RestoreDefault does not reset it and CopyTo
	 * does not copy it.
	 */
	public Color getControlForeColor()
	{
		return Color.black;
	}

	/// <summary>
	/// Color when control ForeColor flashes.
	/// </summary>
	public Color getFlashColor()
	{
		return m_FlashColor;
	}
	
	public void setFlashColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_FlashColor != value){
				m_FlashColor = value;
				// Each hook call passes the property name without its get or set prefix, as here.
				OnStyleChanged("FlashColor",value);
			}
		}
	}
	
	/// <summary>
	/// Edit normal color.
	/// </summary>
	public Color getEditColor()
	{
		return m_EditColor;
	}
	
	public void setEditColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_EditColor != value){
				m_EditColor = value;
				OnStyleChanged("EditColor",value);
			}
		}
	}
	
	/// <summary>
	/// Edit has focus.
	/// </summary>
	public Color getEditFocusedColor()
	{
		return m_EditFocusedColor;
	}
	
	/**
	 * GetEditColor returns this only through its three-argument form with focused true.
	 */
	public void setEditFocusedColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_EditFocusedColor != value){
				m_EditFocusedColor = value;
				OnStyleChanged("EditFocusedColor",value);
			}
		}
	}
	
	/// <summary>
	/// Edit is read-only.
	/// </summary>
	public Color getEditReadOnlyColor()
	{
		return m_EditReadOnlyColor;
	}
	
	/**
	 * GetEditColor returns this for read-only edits that are enabled.
	 */
	public void setEditReadOnlyColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_EditReadOnlyColor != value){
				m_EditReadOnlyColor = value;
				OnStyleChanged("EditReadOnlyColor",value);
			}
		}
	}
	
	/// <summary>
	/// Disabled edit color.
	/// </summary>
	public Color getEditDisabledColor()
	{
		return m_EditDisabledColor;
	}
	
	/**
	 * GetEditColor returns this for any disabled edit, read-only or not.
	 */
	public void setEditDisabledColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_EditDisabledColor != value){
				m_EditDisabledColor = value;
				OnStyleChanged("EditDisabledColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar color.
	/// </summary>
	public Color getBarColor()
	{
		return m_BarColor;
	}
	
	public void setBarColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarColor != value){
				m_BarColor = value;
				OnStyleChanged("BarColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar hot color.
	/// </summary>
	public Color getBarHotColor()
	{
		return m_BarHotColor;
	}
	
	public void setBarHotColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarHotColor != value){
				m_BarHotColor = value;
				OnStyleChanged("BarHotColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar text color.
	/// </summary>
	public Color getBarTextColor()
	{
		return m_BarTextColor;
	}
	
	public void setBarTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarTextColor != value){
				m_BarTextColor = value;
				OnStyleChanged("BarTextColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar hot text color.
	/// </summary>
	public Color getBarHotTextColor()
	{
		return m_BarHotTextColor;
	}
	
	public void setBarHotTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarHotTextColor != value){
				m_BarHotTextColor = value;
				OnStyleChanged("BarHotTextColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar pressed color.
	/// </summary>
	public Color getBarPressedColor()
	{
		return m_BarPressedColor;
	}
	
	public void setBarPressedColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarPressedColor != value){
				m_BarPressedColor = value;
				OnStyleChanged("BarPressedColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar border color.
	/// </summary>
	public Color getBarBorderColor()
	{
		return m_BarBorderColor;
	}
	
	public void setBarBorderColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarBorderColor != value){
				m_BarBorderColor = value;
				OnStyleChanged("BarBorderColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar hot border color.
	/// </summary>
	public Color getBarHotBorderColor()
	{
		return m_BarHotBorderColor;
	}
	
	public void setBarHotBorderColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarHotBorderColor != value){
				m_BarHotBorderColor = value;
				OnStyleChanged("BarHotBorderColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar client area color.
	/// </summary>
	public Color getBarClientAreaColor()
	{
		return m_BarClientAreaColor;
	}
	
	public void setBarClientAreaColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarClientAreaColor != value){
				m_BarClientAreaColor = value;
				OnStyleChanged("BarClientAreaColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item selected color.
	/// </summary>
	public Color getBarItemSelectedColor()
	{
		return m_BarItemSelectedColor;
	}
	
	public void setBarItemSelectedColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemSelectedColor != value){
				m_BarItemSelectedColor = value;
				OnStyleChanged("BarItemSelectedColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item selected text color.
	/// </summary>
	public Color getBarItemSelectedTextColor()
	{
		return m_BarItemSelectedTextColor;
	}
	
	/**
	 * A black built by GetColorFromRgb is a different reference from Color.BLACK, so it is stored
	 * and reported as a change.
	 */
	public void setBarItemSelectedTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemSelectedTextColor != value){
				m_BarItemSelectedTextColor = value;
				OnStyleChanged("BarItemSelectedTextColor",value);
			}
		}
	}
	
	/// <summary>
	/// Gets or sets bar item under cursor color.
	/// </summary>
	public Color getBarItemHotColor()
	{
		return m_BarItemHotColor;
	}
	
	public void setBarItemHotColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemHotColor != value){
				m_BarItemHotColor = value;
				OnStyleChanged("BarItemHotColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item pressed color.
	/// </summary>
	public Color getBarItemPressedColor()
	{
		return m_BarItemPressedColor;
	}
	
	public void setBarItemPressedColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemPressedColor != value){
				m_BarItemPressedColor = value;
				OnStyleChanged("BarItemPressedColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item hot border color.
	/// </summary>
	public Color getBarItemBorderHotColor()
	{
		return m_BarItemBorderHotColor;
	}
	
	public void setBarItemBorderHotColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemBorderHotColor != value){
				m_BarItemBorderHotColor = value;
				OnStyleChanged("BarItemBorderHotColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item text color.
	/// </summary>
	public Color getBarItemTextColor()
	{
		return m_BarItemTextColor;
	}
	
	public void setBarItemTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemTextColor != value){
				m_BarItemTextColor = value;
				OnStyleChanged("BarItemTextColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar item hot text color.
	/// </summary>
	public Color getBarItemHotTextColor()
	{
		return m_BarItemHotTextColor;
	}
	
	public void setBarItemHotTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_BarItemHotTextColor != value){
				m_BarItemHotTextColor = value;
				OnStyleChanged("BarItemHotTextColor",value);
			}
		}
	}
	
	/// <summary>
	/// Bar items style.
	/// </summary>
	public int getBarItemsStyle()
	{
		return m_BarItemsStyle;
	}
	
	/**
	 * As an int it is compared by value, and the hook receives it boxed in an Integer.
	 */
	public void setBarItemsStyle(int value)
	{
		if(!m_ReadOnly){
			if(m_BarItemsStyle != value){
				m_BarItemsStyle = value;
				OnStyleChanged("BarItemsStyle",new Integer(value));
			}
		}
	}
	
	/// <summary>
	/// Normal text color.
	/// </summary>
	public Color getTextColor()
	{
		return m_TextColor;
	}
	
	public void setTextColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_TextColor != value){
				m_TextColor = value;
				OnStyleChanged("TextColor",value);
			}
		}
	}
	
	/// <summary>
	/// 3D text color.
	/// </summary>
	public Color getText3DColor()
	{
		return m_Text3DColor;
	}
	
	public void setText3DColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_Text3DColor != value){
				m_Text3DColor = value;
				OnStyleChanged("Text3DColor",value);
			}
		}
	}
	
	/// <summary>
	/// Text shadow color.
	/// </summary>
	public Color getTextShadowColor()
	{
		return m_TextShadowColor;
	}
	
	public void setTextShadowColor(Color value)
	{
		if(!m_ReadOnly){
			if(m_TextShadowColor != value){
				m_TextShadowColor = value;
				OnStyleChanged("TextShadowColor",value);
			}
		}
	}
	
	/// <summary>
	/// Returns true if view style is in read-only mode.
	/// </summary>
	public boolean getReadOnly()
	{
		return m_ReadOnly;
	}

	/**
	 * Changing the flag calls no hook and leaves every stored value alone; setters work again as
	 * soon as it is false.
	 */
	public void setReadOnly(boolean readOnly)
	{
		if(m_ReadOnly != readOnly){
			m_ReadOnly = readOnly;
		}
	}

	/// <summary>
	/// Called when a style property changes.
	/// </summary>
	/// <param name="propertyName">Changed property name.</param>
	/// <param name="propertyValue">New property value.</param>
	protected void OnStyleChanged(String propertyName,Object propertyValue)
	{
	}

	/**
	 * This creates the shared instance on the first call and returns that same object afterwards,
	 * so a change made through it, or setReadOnly on it, is seen by every caller.
	 */
	public static ViewStyle getstaticViewStyle() 
	{
		if(m_ViewStyle == null){
			m_ViewStyle = new ViewStyle();
		}		
		return m_ViewStyle;
	}
}
