/*
 * Empty marker interface for contact-related types.
 */
package com.velretia.socket.model.contact

interface Contacts
