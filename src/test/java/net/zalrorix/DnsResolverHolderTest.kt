package net.zalrorix

import dnssec.validation.NsecRangeChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.minidns.dnsmessage.DnsMessage
import org.minidns.dnsmessage.Question
import org.minidns.dnsname.DnsName
import org.minidns.record.A
import org.minidns.record.Record
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread

class DnsResolverHolderTest {
    @Test
    fun dnssecClientGetsTheAnswerOfALocalServer() {
        val loopback = InetAddress.getLoopbackAddress()
        DatagramSocket(0, loopback).use { socket ->
            // a one-shot DNS answerer: echoes the question with one A record
            val server = thread {
                val packet = DatagramPacket(ByteArray(512), 512)
                socket.receive(packet)
                val query = DnsMessage(packet.data.copyOf(packet.length))
                val answer = query.asBuilder().setQrFlag(true).setRecursionAvailable(true)
                    .addAnswer(Record(query.question.name, Record.TYPE.A, Record.CLASS.IN, 60, A("10.1.2.3"), false))
                    .build().toArray()
                socket.send(DatagramPacket(answer, answer.size, packet.socketAddress))
            }
            val result = DnsResolverHolder.instance.dnssecClient
                .query(Question("chat.example.org", Record.TYPE.A), loopback, socket.localPort)
            server.join()
            assertEquals(DnsMessage.RESPONSE_CODE.NO_ERROR, result.response.responseCode)
            assertEquals("10.1.2.3", result.response.answerSection.single().payload.toString())
        }
    }

    @Test
    fun nsecRangeCoversNamesFromOwnerUpToNext() {
        val owner = DnsName.from("b.example")
        val next = DnsName.from("d.example")
        assertTrue(NsecRangeChecker.isNameCovered(DnsName.from("b.example"), owner, next))
        assertTrue(NsecRangeChecker.isNameCovered(DnsName.from("c.example"), owner, next))
        assertTrue(NsecRangeChecker.isNameCovered(DnsName.from("x.c.example"), owner, next))
        assertFalse(NsecRangeChecker.isNameCovered(DnsName.from("d.example"), owner, next))
        assertFalse(NsecRangeChecker.isNameCovered(DnsName.from("a.example"), owner, next))
    }
}
