// Stand-in for Firebase JobDispatcher, which cannot be had here (its GooglePlay driver needs Play services): a job service, under the name part of the code uses.
package com.firebase.jobdispatcher;

public abstract class s extends JobService {
}
