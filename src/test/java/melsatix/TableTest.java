/*
 * Checks Table's capture rules through the events it sends to an observer. A card matching the
 * last one's value, or a jack on a non-empty table, clears the table and reports its points and
 * card count. Two-card matches score extra, and a jack on an empty table captures nothing.
 */
package melsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class TableTest {
	
	private Table table;
	private Vector events;
	
	@Before
	public void setUp(){
		table = new Table();
		events = new Vector();
		// Records every event in order for the assertions.
		table.addObserver(new TableObserver(){
			public void notifyTableEvent(TableEvent evt){
				events.add(evt);
			}
		});
	}
	
	private Vector cleanings(){
		Vector v = new Vector();
		for (Object evt : events)
			if (evt instanceof TableCleanedEvent)
				v.add(evt);
		return v;
	}
	
	private void assertCleaned(int index, int points, int numCards){
		// The index counts only cleaning events, not all events.
		TableCleanedEvent tce = (TableCleanedEvent) cleanings().elementAt(index);
		assertEquals(points, tce.getPointsOnTable());
		assertEquals(numCards, tce.getNumCardsOnTable());
	}
	
	@Test
	public void sameValueOrJackCapturesButJackOnEmptyTableDoesNot(){
		table.put(new Card(2, 5));
		table.put(new Card(3, 7));
		table.put(new Card(0, 7));
		assertEquals(1, cleanings().size());
		assertCleaned(0, 0, 3);
		
		table.put(new Card(2, 11)); // empty table: nothing to capture
		table.put(new Card(2, 4));
		assertEquals(1, cleanings().size());
		// This jack captures the 4 and the first jack, three cards in all.
		table.put(new Card(3, 11));
		assertEquals(2, cleanings().size());
		assertCleaned(1, 2, 3);
	}
	
	@Test
	public void melsatixAddsTenOrTwentyForJacks(){
		table.put(new Card(0, 5));
		table.put(new Card(1, 5));
		table.put(new Card(0, 11));
		table.put(new Card(1, 11));
		// Both captures take two cards: the matching fives score 10 and the matching jacks 22.
		assertCleaned(0, 10, 2);
		assertCleaned(1, 22, 2);
	}
	
	@Test
	public void acesTwoOfSpadesAndTenOfClubsCountOnTheInitialCards(){
		Vector v = new Vector();
		v.add(new Card(0, 1));
		v.add(new Card(1, 2));
		v.add(new Card(0, 10));
		v.add(new Card(2, 2));
		table.putInitialFourCards(v);
		// The ten does not match the two on top, so nothing is captured and all five cards stay
		// for the count of 6.
		table.put(new Card(1, 10));
		// The first event reports the last of the initial four cards as the thrown card.
		assertSame(v.elementAt(3), ((CardThrownEvent) events.elementAt(0)).getThrown());
		assertEquals(6, table.calculatePointsOnTable());
	}

}
