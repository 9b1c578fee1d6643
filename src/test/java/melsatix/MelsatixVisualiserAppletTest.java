/*
 * Drives a whole game through the real launcher window. It starts a round, pauses right after the
 * deal and checks that the hands stay still while paused. It then resumes, waits for the round to
 * end, and checks the score labels and the log. Last, it checks that closing the window exits with
 * status 0.
 */
package melsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.Test;

public class MelsatixVisualiserAppletTest {
	
	/**
	 * Copies each player's hand so that the game's later throws cannot change the snapshot.
	 */
	private Vector hands(MelsatixVisualiserApplet applet){
		Vector v = new Vector();
		for (Object p : applet.players)
			v.add(new Vector(((Player) p).hand));
		return v;
	}
	
	@Test(timeout = 300000)
	public void playsOnePileWithPauseAndResumeThenCloses() throws Exception {
		MelsatixLauncher.main(new String[0]);
		// Relies on the launcher's window being the only frame open.
		JFrame frame = (JFrame) Frame.getFrames()[0];
		MelsatixVisualiserApplet applet = (MelsatixVisualiserApplet) frame.getContentPane().getComponent(0);
		JPanel board = (JPanel) applet.getContentPane().getComponent(1);
		JButton play = (JButton) board.getComponent(0), pause = (JButton) board.getComponent(1);
		
		play.doClick();
		assertFalse(play.isEnabled());
		// The last player holding a hand means all four have been dealt.
		while (((Player) applet.players.lastElement()).hand == null)
			Thread.sleep(20); // dealt; the first throw comes 2 s later
		pause.doClick();
		assertEquals("Resume", pause.getText());
		Vector held = hands(applet);
		// Five seconds is longer than the wait before the first throw, so a throw made while
		// paused would change the hands.
		Thread.sleep(5000);
		assertEquals(held, hands(applet));
		pause.doClick();
		assertEquals("Pause", pause.getText());
		
		while (!play.isEnabled())
			Thread.sleep(500);
		int sum = 0;
		for (int i = 0; i < 4; i++){
			int points = ((Player) applet.players.elementAt(i)).getPoints();
			// Score labels sit at board positions 3, 5, 7 and 9; player 0 reads position 3.
			assertEquals(String.valueOf(points), ((JLabel) board.getComponent(3 + 2 * i)).getText());
			sum += points;
		}
		String log = ((JTextPane) ((JScrollPane) board.getComponent(10)).getViewport().getView()).getText();
		assertTrue(log, log.contains("Remaining cards are given to"));
		// The total minus a base of 13, or 16 when the log shows a 3-point award, must be a
		// multiple of ten; for example, a sum of 36 with the award gives 20, and 20 % 10 = 0.
		assertEquals(log + sum, 0, (sum - (log.contains("is given 3 points") ? 16 : 13)) % 10);
		
		// Makes System.exit throw instead of stopping the test JVM; the empty checkPermission lets
		// this manager be installed and removed.
		System.setSecurityManager(new SecurityManager(){
			public void checkPermission(Permission perm){}
			public void checkExit(int status){
				throw new SecurityException("exit " + status);
			}
		});
		try {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			fail("closing the window did not end the program");
		} catch (SecurityException ex) {
			assertEquals("exit 0", ex.getMessage());
		} finally {
			// Cleared in finally so later tests run without it.
			System.setSecurityManager(null);
		}
	}

}
