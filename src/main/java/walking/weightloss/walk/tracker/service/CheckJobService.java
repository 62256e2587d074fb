package walking.weightloss.walk.tracker.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.util.Log;

import unnamed.AlarmScheduler;
import unnamed.StringDecoder;

@TargetApi(21)
public class CheckJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        int type = jobParameters.getJobId() - AlarmScheduler.jobIdBase;
        Intent intent = AlarmScheduler.buildJobIntent(type);
        try {
            sendBroadcast(intent);
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
