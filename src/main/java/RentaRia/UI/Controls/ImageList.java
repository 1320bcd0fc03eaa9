package RentaRia.UI.Controls;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;

/**
 * Ordered list of images, read back by index. Null images are never stored, so the count covers
 * only the images that were added.
 */
public class ImageList
{
	private ArrayList m_pImages = null;
	private int       m_Width   = 0;
	private int       m_Height  = 0;

	/// <summary>
	/// Default construcor.
	/// </summary>
	/// <param name="width">Image width.</param>
	/// <param name="height">Image height.</param>
	public ImageList(int width,int height)
	{
		// Width and height are stored for callers. Nothing shown here resizes or checks images
		// against them.
		m_pImages = new ArrayList();

		m_Width  = width;
		m_Height = height;				
	}

	/// <summary>
	/// Adds image to image collection.
	/// </summary>
	/// <param name="image">Image to add.</param>
	public void Add(Image image)
	{
		// A null image is skipped quietly, so the indexes of later images do not shift.
		if(image != null){
			m_pImages.add(image);
		}
	}

	/// <summary>
	/// Adds image to image collection.
	/// </summary>
	/// <param name="imageUrl">Image location.</param>
	public void Add(URL imageUrl)
	{
		Image image = Toolkit.getDefaultToolkit().getImage(imageUrl);
		if(image != null){
			m_pImages.add(image);
		}
	}

	/// <summary>
	/// Gets image collection.
	/// </summary>
	public Image[] getImages()
	{
		// Each call returns a new array, so changing it does not change the list.
		return (Image[])m_pImages.toArray(new Image[0]);
	}

	/// <summary>
	/// Gets image at specified index.
	/// </summary>
	/// <param name="index">Image index.</param>
	public Image get(int index)
	{
		// An index outside 0..getCount()-1 throws IndexOutOfBoundsException from the list.
		return (Image)m_pImages.get(index);
	}

	/// <summary>
	/// Gets image collection item count.
	/// </summary>
	public int getCount()
	{
		return m_pImages.size();
	}

}
