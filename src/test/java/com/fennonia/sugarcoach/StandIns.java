package com.fennonia.sugarcoach;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-in servers (stubs/server) as their own process before the tests run and stops
 * them afterwards. Registered with surefire as a JUnit listener.
 */
public class StandIns extends RunListener {
    /**
     * Non-null exactly while a launched process is held; stop resets it so that start can launch
     * again.
     */
    private static Process process;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    @Override
    public void testRunFinished(Result result) {
        stop();
    }

    static synchronized void start() throws Exception {
        if (process != null) {
            return;
        }
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        File dir = new File(System.getProperty("standin.dir", "target/standin"));
        // The old outbox is removed, so passcodes read from it come only from this run.
        new File(dir, "outbox.log").delete();
        String java = System.getProperty("java.home") + "/bin/java";
        // Runs with the tests' class path so the child can load standin.StandIn; its output and
        // errors go to server.log.
        process = new ProcessBuilder(java, "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "standin.StandIn", ip, dir.getPath(), "stubs/server/data")
                .redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
        // Stops the process even when a run ends without testRunFinished.
        Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
        // Up to 200 rounds of a 200 ms connect attempt plus a 100 ms sleep, about a minute at
        // most; a process that has exited fails at once.
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, 443), 200);
                return;
            } catch (Exception notYet) {
                if (!process.isAlive()) {
                    throw new IllegalStateException("stand-in servers did not start, see " + dir + "/server.log");
                }
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stand-in servers did not start, see " + dir + "/server.log");
    }

    static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
