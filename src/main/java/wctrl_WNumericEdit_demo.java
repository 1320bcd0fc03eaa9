/*
 * Panel that pairs one WNumericEdit with two radio-button groups, one choosing where the spinners
 * go and one choosing text alignment. Every radio button sends its action to this panel's
 * actionPerformed, which maps the button's action command string onto a setter of the numeric
 * edit.
 */
import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.LeftRight;
import RentaRia.UI.Controls.WNumericEdit;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class wctrl_WNumericEdit_demo extends JPanel implements ActionListener
{
	/**
	 * The single control that every radio button acts on.
	 */
	private WNumericEdit m_pNumericEdit = null;


	public wctrl_WNumericEdit_demo()
	{		
		// Null layout: the edit and both button panels keep the bounds set with setLocation and
		// setSize.
		this.setLayout(null);

		m_pNumericEdit = new WNumericEdit();
		m_pNumericEdit.setLocation(20,20);
		m_pNumericEdit.setSize(100,22);

		
		// Spinners behaviour
		
		JRadioButton r1_spinnersLeft = new JRadioButton("Left");
		r1_spinnersLeft.addActionListener(this);
		r1_spinnersLeft.setActionCommand("Spinners_Left");
	
		JRadioButton r1_SpinnersNone = new JRadioButton("None");
		r1_SpinnersNone.addActionListener(this);
		r1_SpinnersNone.setActionCommand("Spinners_None");
		
		JRadioButton r1_spinnersRight = new JRadioButton("Right");
		r1_spinnersRight.addActionListener(this);
		// setSelected fires no ActionEvent, so the initial choice shown here does not go through
		// actionPerformed.
		r1_spinnersRight.setSelected(true);
		r1_spinnersRight.setActionCommand("Spinners_Right");
		
		// The group keeps at most one of its three buttons selected, while each button still
		// notifies its listener.
		ButtonGroup gr = new ButtonGroup();
		gr.add(r1_spinnersLeft);
		gr.add(r1_SpinnersNone);
		gr.add(r1_spinnersRight);

		// Zero rows and one column stack any number of buttons vertically; the three buttons share
		// the 40-pixel height, about 13 pixels each.
		JPanel pnl = new JPanel( new GridLayout(0,1) );
		pnl.setLocation(20,50);
		pnl.setSize(70,40);
		pnl.add(r1_spinnersLeft);
		pnl.add(r1_SpinnersNone);
		pnl.add(r1_spinnersRight);

		// Text allignment

		JRadioButton r1_TextAlign_Left = new JRadioButton("Left");
		r1_TextAlign_Left.addActionListener(this);
		r1_TextAlign_Left.setActionCommand("TextAlign_Left");
		r1_TextAlign_Left.setSelected(true);
	
		JRadioButton r1_TextAlign_Right = new JRadioButton("Right");
		r1_TextAlign_Right.addActionListener(this);
		r1_TextAlign_Right.setActionCommand("TextAlign_Right");
		
		ButtonGroup gr2 = new ButtonGroup();
		gr2.add(r1_TextAlign_Left);
		gr2.add(r1_TextAlign_Right);

		JPanel pnl2 = new JPanel( new GridLayout(0,1) );
		pnl2.setLocation(100,50);
		pnl2.setSize(100,40);
		pnl2.add(r1_TextAlign_Left);
		pnl2.add(r1_TextAlign_Right);


		this.add(m_pNumericEdit);
		this.add(pnl);
		this.add(pnl2);
	}


	public void actionPerformed(ActionEvent e)
	{
		// Commands must match the setActionCommand strings above exactly; an unmatched command
		// changes nothing.
		if(e.getActionCommand().equals("Spinners_Left")){
			m_pNumericEdit.setSpinnersVisible(true);
			m_pNumericEdit.setSpinnersAlign(LeftRight.Left);
		}
		else if(e.getActionCommand().equals("Spinners_None")){
			// Only hides the spinners; the previous alignment stays until Left or Right is chosen
			// again and sets it.
			m_pNumericEdit.setSpinnersVisible(false);
		}
		else if(e.getActionCommand().equals("Spinners_Right")){
			m_pNumericEdit.setSpinnersVisible(true);
			m_pNumericEdit.setSpinnersAlign(LeftRight.Right);
		}

		else if(e.getActionCommand().equals("TextAlign_Left")){
			m_pNumericEdit.setTextAlign(HorizontalAlignment.Left);
		}
		else if(e.getActionCommand().equals("TextAlign_Right")){
			m_pNumericEdit.setTextAlign(HorizontalAlignment.Right);
		}
	}
}
