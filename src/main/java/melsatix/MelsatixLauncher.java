package melsatix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

// Does the applet host's part: init, start, and stop and destroy when the window is closed.
public class MelsatixLauncher {
	
	public static void main(String[] args){
		final MelsatixVisualiserApplet applet = new MelsatixVisualiserApplet();
		applet.init(); // not from the event thread: init() waits on it
		JFrame frame = new JFrame("Melsatix");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // after the listener below
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				// Stop comes before destroy, and both run before the frame's exit-on-close ends
				// the program.
				applet.stop();
				applet.destroy();
			}
		});
		frame.getContentPane().add(applet);
		frame.pack();
		frame.setVisible(true);
		// Started only once the frame is shown, after init.
		applet.start();
	}

}
