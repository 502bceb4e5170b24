/*
 * Runs shell commands by starting a single sh or su process. Each command is written as a line to
 * its stdin, followed by "exit". Stdout, stderr and the exit code are then collected into a
 * CommandResult. Every execCmd overload funnels into the String[] version, and the overloads
 * without a flag pass isNeedResultMsg as true.
 */
package com.briviza.poetry.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

import me.goldze.mvvmhabit.utils.CloseUtils;

/**
 * 描述:执行shell命令
 */

public class ShellUtils {

    /**
     * Throwing here keeps the class static-only, even against reflective construction.
     */
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * result is the exit code of the shell. It is -1 when no commands are given, and it stays -1
     * if an exception occurs before waitFor returns. Messages are null when not requested, and
     * partial if reading failed midway.
     */
    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    public static CommandResult execCmd(final String command, final boolean isRoot) {
        return execCmd(new String[]{command}, isRoot, true);
    }

    public static CommandResult execCmd(final List<String> list, final boolean isRoot) {
        // A null list is passed on as null, so the main overload returns -1 without starting a
        // process.
        return execCmd(list == null ? null : list.toArray(new String[]{}), isRoot, true);
    }

    public static CommandResult execCmd(final String[] cmds, final boolean isRoot) {
        return execCmd(cmds, isRoot, true);
    }

    public static CommandResult execCmd(final String command, final boolean isRoot, final boolean isNeedResultMsg) {
        return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(final List<String> list, final boolean isRoot, final boolean isNeedResultMsg) {
        return execCmd(list == null ? null : list.toArray(new String[]{}), isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(final String[] cmds, final boolean isRoot, final boolean isNeedResultMsg) {
        int result = -1;
        if (cmds == null || cmds.length == 0) {
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // All commands share one shell session, so a "cd" or variable set by one command
            // affects the commands after it.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String cmd : cmds) {
                // Null entries are skipped. An array holding only nulls still starts a shell,
                // which just runs "exit".
                if (cmd == null) {
                    continue;
                }
                os.write(cmd.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // "exit" ends the shell after the last command. Without it the shell would keep
            // waiting on stdin, so the readers would never reach end of stream and waitFor would
            // never return.
            os.writeBytes("exit\n");
            os.flush();

            // Both streams are read to their end before waiting, stderr on its own thread, so a
            // shell with more output than a pipe holds never blocks. Each stream's lines are
            // appended with no separator.
            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            Thread errorReader = readLines(errorResult, errorMsg);
            String s;
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s);
            }
            // Joining before returning ensures the reader thread has finished appending to
            // errorMsg before it is turned into a string.
            errorReader.join();
            result = process.waitFor();
            // Output is drained even when it is not wanted, and only discarded afterwards, so the
            // pipes cannot fill and stall the shell.
            if (!isNeedResultMsg) {
                successMsg = null;
                errorMsg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on success and on failure alike: the streams are closed and the process is
            // destroyed even if waitFor was never reached.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /** Reads the stream to its end into out on a new thread. */
    private static Thread readLines(final BufferedReader reader, final StringBuilder out) {
        // A read error is only printed. The thread then ends, leaving whatever was appended so
        // far.
        Thread thread = new Thread(() -> {
            try {
                String s;
                while ((s = reader.readLine()) != null) {
                    out.append(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }
}
