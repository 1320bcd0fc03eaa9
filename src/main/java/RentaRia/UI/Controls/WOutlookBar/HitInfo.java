package RentaRia.UI.Controls.WOutlookBar;

import java.awt.Point;

/**
 * <b>HitInfo</b> stores info about hitted object.
 */
public class HitInfo
{
    private int  m_HittedObject   = HittedObject.None;
    private Bar  m_HittedBar      = null;
    private Item m_HittedItem     = null;


    /// <summary>
    /// Default constructor.
    /// </summary>
    /// <param name="hitPoint">Point for which we must do hit detection.</param>
    /// <param name="outlookBar">Owner OutlookBar.</param>
    public HitInfo(Point hitPoint,WOutlookBar outlookBar)
    {
       // Bar headers are tested first, then the scroll buttons, then the items. The first match
       // wins.
       Bar activeBar = outlookBar.getActiveBar();
	   int i = 0;
       // Look if hitted any Bar.
       for(i=0;i<outlookBar.getBars().size();i++){
			Bar bar = ((Bar)outlookBar.getBars().get(i));
			// Every bar rect must already be set by layout.
			if(bar.getBarRect().contains(hitPoint)){
				m_HittedObject = HittedObject.Bar;
				m_HittedBar = bar;
				return;
			}
		}

       // Look if hit Up scroll button.
	   if(outlookBar.getIsUpScrollBtnVisible() && outlookBar.getUpScrollBtnRect().contains(hitPoint)){
			m_HittedObject = HittedObject.UpScrollButton;
			return;
	   }

       // Look if hit Down scroll button.
	   if(outlookBar.getIsDownScrollBtnVisible() && outlookBar.getDownScrollBtnRect().contains(hitPoint)){
			m_HittedObject = HittedObject.DownScrollButton;
			return;
	   }

	   if(activeBar != null){
			// Look if hitted any item.
			for(int it=activeBar.getFirstVisibleIndex();it<activeBar.getItems().size();it++){
				Item item = ((Item)activeBar.getItems().get(it));
                // The point must lie in both the item and the client rect, so parts of an item
                // clipped outside the client area do not hit.
                if(item.getBounds().contains(hitPoint) && activeBar.getBarClientRect().contains(hitPoint)){
					m_HittedObject = HittedObject.Item;
					m_HittedItem = item;
					return;
				}
			}					
		   
	   }
    
	   // Hitted nothing.
	   m_HittedObject = HittedObject.None;
    }


    ///// Public methods ///////////////////////////////////////////////////////////////////

    public boolean Compare(HitInfo hitInfo)
    {
        if(hitInfo == null){
            return false;
        }
        else{
            // The switch uses the other hit's kind. Scroll buttons never compare equal, even to
            // the same button.
            switch(hitInfo.getHittedObject())
			{
				case HittedObject.Bar:
					if(m_HittedBar != null && hitInfo.getHittedBar() != null && hitInfo.getHittedBar().equals(m_HittedBar)){
						return true;
					}
					break;

				case HittedObject.DownScrollButton:
					break;

				case HittedObject.Item:
					if(m_HittedItem != null && hitInfo.getHittedItem() != null && hitInfo.getHittedItem().equals(m_HittedItem)){
						return true;
					}
					break;

				case HittedObject.None:
					// Only two empty hits match each other.
					if(m_HittedObject == HittedObject.None){
						return true;
					}
					break;

				case HittedObject.UpScrollButton:
					break;
			}

			return false;
        }
    }


    ///// Public properties ////////////////////////////////////////////////////////////////

    /// <summary>
    /// Gets hit object.
    /// </summary>
    public int getHittedObject()
    {
        return m_HittedObject;
    }

    /// <summary>
    /// Gets hitted Bar.
    /// </summary>
    public Bar getHittedBar()
    {
        return m_HittedBar;
    }

    /// <summary>
    /// Gets hitted Item.
    /// </summary>
    public Item getHittedItem()
    {
        return m_HittedItem;
    }
}
