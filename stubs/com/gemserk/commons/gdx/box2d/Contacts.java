/*
 * Replacement for the gdx commons Contacts (not served by any registry): the fixture pairs a body is
 * touching now, seen from that body.
 */
package com.gemserk.commons.gdx.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.physics.box2d.Fixture;

public class Contacts {

	public static class Contact {

		private final Fixture myFixture;
		private final Fixture otherFixture;

		Contact(Fixture myFixture, Fixture otherFixture) {
			this.myFixture = myFixture;
			this.otherFixture = otherFixture;
		}

		public Fixture getMyFixture() {
			return myFixture;
		}

		public Fixture getOtherFixture() {
			return otherFixture;
		}

	}

	private final ArrayList<Contact> contacts = new ArrayList<Contact>();

	public boolean isInContact() {
		return !contacts.isEmpty();
	}

	public int getContactCount() {
		return contacts.size();
	}

	public Contact getContact(int index) {
		return contacts.get(index);
	}

	public void addContact(Fixture myFixture, Fixture otherFixture) {
		contacts.add(new Contact(myFixture, otherFixture));
	}

	public void removeContact(Fixture myFixture, Fixture otherFixture) {
		for (int i = 0; i < contacts.size(); i++) {
			Contact contact = contacts.get(i);
			if (contact.myFixture == myFixture && contact.otherFixture == otherFixture) {
				contacts.remove(i);
				return;
			}
		}
	}

}
