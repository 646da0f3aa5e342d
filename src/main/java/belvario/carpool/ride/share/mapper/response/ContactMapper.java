package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.profile.model.ContactDto;
import belvario.carpool.ride.share.domain.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Only phone contacts survive mapping; every other contact type is dropped rather than
 * represented.
 */
public class ContactMapper implements Mapper {

    /**
     * Case-sensitive; any type other than "phone", including null, yields null so the caller can
     * skip the entry.
     */
    private Contact.Type toContactType(String type) {
        if ("phone".equals(type)) {
            return Contact.Type.PHONE;
        }
        return null;
    }

    /**
     * Returns null for an unsupported type or a null value, so mapOne can also return null.
     */
    public Contact toContact(ContactDto contact) {
        Contact.Type type = toContactType(contact.getType());
        if (type != null) {
            if (contact.getValue() != null) {
                return Contact.create(contact.getId(), type, contact.getValue());
            }
        }
        return null;
    }

    @Override
    public Object mapOne(Object response) {
        return toContact((ContactDto) response);
    }

    /**
     * The list must hold ContactDto items and must not be null. Null results are filtered out, so
     * the output can be shorter than the input: three contacts with one email give two entries.
     */
    @Override
    public List mapList(List responseList) {
        List<Contact> contacts = new ArrayList<>();
        for (ContactDto contactDto : ((List<ContactDto>) responseList)) {
            Contact contact = toContact(contactDto);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
